/*
 * Shows the intro screen, which has a text in a font loaded from assets and a start image chosen
 * by the dil string resource. Tapping the image opens SoruYeri and finishes this screen. The back
 * key is intercepted, and a confirmation dialog is shown before the screen closes.
 */
package com.telnolor.gozler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Aciklama extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aciklama);
		
		// Loaded from the app's assets folder on every onCreate and applied only to the text view
		// below.
		Typeface face = Typeface.createFromAsset(getAssets(),
		        "fonts/Sketch_Block.ttf");
		
		TextView metin  = (TextView)findViewById(R.id.textViewBasla);
		
		ImageView basla_Butonu = (ImageView) findViewById(R.id.imageViewBasla);
		// Any dil value other than "turkce" gets the yabanci image, so a new language resource
		// falls into that branch with no code change.
		if(!(getString(R.string.dil).equals("turkce"))){ basla_Butonu.setImageDrawable(getResources().getDrawable(R.drawable.yabanci)); }
		else{ basla_Butonu.setImageDrawable(getResources().getDrawable(R.drawable.basla)); }
		
		
		metin.setTypeface(face);
		metin.setText(getString(R.string.app_aciklama_bir));
		
		basla_Butonu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Log.v("example", " click");
					gecis();
			}
			
		});
		
		
		
	}

public void gecis(){
	
	Intent intent = new Intent(Aciklama.this, SoruYeri.class);
	
	startActivity(intent);

	// Finishing takes the intro off the back stack, so leaving SoruYeri does not land on this
	// screen again.
	Aciklama.this.finish();
	
}





//onKeyDown metodunu override ediyoruz.


public boolean onKeyDown(int keyCode, KeyEvent event) {

// For the back key this stays true, so the event counts as handled and the activity closes only
// through the dialog's positive button. Other keys return the superclass result.
boolean geridonsunmu = true;

if (keyCode == KeyEvent.KEYCODE_BACK){

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) keeps the dialog open on back presses and outside taps, so the user
        // must choose one of the two buttons.
        builder.setMessage("Uygulamadan çıkmak istediğinize emin misiniz?")
        .setCancelable(false)
        .setPositiveButton("Evet",new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
             Aciklama.this.finish();
               }
        })
        .setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        }
        });
        AlertDialog alert = builder.create();
        alert.show();
}

else

geridonsunmu = super.onKeyDown(keyCode, event);

return geridonsunmu;

}

}
