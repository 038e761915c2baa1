/*
 * Intro screen shown before the quiz: it sets the explanation text in a font loaded from the app's
 * assets, and tapping the start image opens Yuz and closes this screen. The back key does not
 * leave directly but asks for confirmation in a dialog first.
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

public class YuzAciklama extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aciklama);

        Typeface face=Typeface.createFromAsset(getAssets(), "fonts/Sketch_Block.ttf");
        TextView metin =(TextView)findViewById(R.id.textViewBasla);
        ImageView basla_Butonu=(ImageView)findViewById(R.id.imageViewBasla);

        //Kullanılan fontu komik yazı-ttf- dısarıdan import ediyoruz.
        metin.setTypeface(face);
        metin.setText(getString(R.string.app_aciklama_iki));

        basla_Butonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("exampledev"," click");
                // gecis starts the quiz; finishing here means back inside the quiz does not return
                // to this intro.
                gecis();
            }
        });
    }
    public void gecis(){

        Intent intent =new Intent(this,Yuz.class);
        startActivity(intent);
        finish();

    }
    //geri tusu basildiginda
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only when "Evet" is chosen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // With setCancelable(false) the dialog cannot be dismissed by back or by touching
            // outside; one of the two buttons must be chosen.
            builder.setMessage("Uygulamadan çıkmak istediğinize emin misiniz?")
                    .setCancelable(false)
                    .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            YuzAciklama.this.finish();
                        }
                    })
                    .setNegativeButton("Hayır",new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            // Cancelling only closes the dialog and leaves the intro screen open.
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();

            alert.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
