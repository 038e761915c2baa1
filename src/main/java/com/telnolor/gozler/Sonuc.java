/*
 * Shows the quiz result. It reads the correct-answer count from the "yaziveri" extra and picks an
 * image by range: up to 3, 4 to 5, or above 5. In Turkish it also shows a matching verdict text;
 * otherwise it shows a score line. The buttons share a link, open this app's store page, restart
 * at Aciklama, or go on to YuzAciklama or, outside Turkish, to another app's store page. An
 * interstitial ad is requested seven seconds after creation and shown once loaded. Back restarts
 * the flow through gecis.
 */
package com.telnolor.gozler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Sonuc extends Activity {
	Button paylas	,tekrar	,begendim	,yuzTesti;
	int dogruSayisi;
	ImageView resim;
	TextView sonucPanel;
	
	 /**
	  * Created by reklam, so it stays null until the delayed runnable runs. displayInterstitial is
	  * reached only from that ad's load listener.
	  */
	 private InterstitialAd interstitial;
	 /**
	  * Built during construction on the UI thread, so its runnables run there and may touch views.
	  * onDestroy clears it so that reklam cannot start on a destroyed activity.
	  */
	 private final Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sonuc);
		// The ad load starts 7 seconds after creation, unless onDestroy cancels it first. The
		// listener then shows the ad as soon as it loads.
		handler.postDelayed(new Runnable() {

		    @Override

		    public void run() {

		        // Actions to do after 7 seconds

		    	reklam();


		    }

		}, 7000);
		

		sonucPanel = (TextView)findViewById(R.id.textViewSonuc);
		paylas = (Button)findViewById(R.id.buttonPaylas);
		tekrar = (Button)findViewById(R.id.buttonTekrar);
		begendim = (Button)findViewById(R.id.buttonBegendim);
		yuzTesti = (Button)findViewById(R.id.buttonYuz);
		resim = (ImageView)findViewById(R.id.buttonSonuc);
		
		Bundle extras = getIntent().getExtras(); 
		// getInt returns 0 when the key is absent, which falls into the lowest range.
		dogruSayisi = extras.getInt("yaziveri");
		
		if(getString(R.string.dil).equals("turkce")){
		// The three ranges do not overlap, so exactly one runs for any int. For example, 4 fails
		// <= 3, matches 4..5 and fails > 5; 0 or a negative value takes the first.
		if(dogruSayisi <= 3){
			
			resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_uc));
			sonucPanel.setText(dogruSayisi + "\nÇok kötü !!!\n Sen hiç konuşurken insanların yüzüne bakmıyor musun ?\n İnsanlar yalan söyleyebilir ama yüz ifadeleri genellikle yanılmaz.\n Sana tavsiyem bu konuda biraz daha kendini geliştirmen.\nDikkatli bir şekilde testi tekrar çöz bence daha iyisini yapabilirsin !");
		
		}
		
		if(dogruSayisi > 3 && dogruSayisi <= 5 ){
			
			resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_iki));
			sonucPanel.setText(dogruSayisi + "\nEvet senin gözlem yeteneğin fena değil fakat tam sınırdasın. İnsanların ne hissettiğini her zaman anlayamıyorsun. Sen hislerin en iyi konuşarak anlaşılacağına inanıyorsun. Bunu iyi beceriyorsun da. Detaylarda pek boğulmuyorsun. Ayrıca sen netlikten yanasın. Sana göre bir insan hislerini açıkça söylemeli ve asla karşı tarafın anlamasını beklememeli. Sen net bir insansın karşındaki kişiden de netlik bekliyorsun.");
		
		}
		
		if(dogruSayisi > 5){
			
			resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_bir));
			sonucPanel.setText(dogruSayisi + "\nSen tam bir insan sarrafısın. Sayısal ve sözel zekan ne durumda bilmiyoruz ilgilenmiyoruz ama şunu kesinlikle biliyoruz: Sosyal zekan çok çok yüksek. İnsanların sadece gözlerine bakarak onların ne hissettiğini şak diye anlayabiliyorsun. Bu kolay kolay elde edilebilecek bir yetenek değil. Nice insan o gözlere boş boş bakıyor anlam veremiyor. Nice ilişkiler başlamadan bitiyor..   Bu yeteneğe sahip olmak için öyle sosyal biri olmaya falan gerek yok. Senin gibi gözlem yeteneği kuvvetli herkes bunu yapabilir. Ama sen bu işi çözmüşsün. Vücut dili uzmanlarının senden öğreneceği çok şey var ;)");
		
		}
		}else{
			
			
			if(dogruSayisi <= 3){
				
				resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_uc));
				// Outside Turkish only the image and the count line differ by range; no verdict
				// text is shown.
				sonucPanel.setText("9 / " + dogruSayisi) ;
			
			}
			
			if(dogruSayisi > 3 && dogruSayisi <= 5 ){
				
				resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_iki));
				sonucPanel.setText("9 / " + dogruSayisi);
			
			}
			
			if(dogruSayisi > 5){
				
				resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_bir));
				sonucPanel.setText("9 / " + dogruSayisi);
			
			}
			
			
			
			
			
		}
		
		
		paylas.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	      
	          Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	          sendIntent.setType("text/plain");
	          // If the task is relaunched from the launcher, the share target launched from here
	          // is cleared from this task.
	          sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	          sendIntent.putExtra(Intent.EXTRA_SUBJECT, "İnsanların bakışlarını veriyoruz ve ne hissetiklerini soruyoruz");
		      sendIntent.putExtra(Intent.EXTRA_TEXT,
			            "https://play.google.com/store/apps/details?id=com.example.gozler");
		      // The chooser shows a picker even when the user has set a default share app.
		      startActivity(Intent.createChooser(sendIntent, "Paylaş"));
	        
	    }
	    });
		
		begendim.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	      
	    	 final String appPackageName = getPackageName();
	    	    // The market scheme needs a store app to handle it. If none exists,
	    	    // ActivityNotFoundException is thrown and the same listing opens as a web page
	    	    // instead.
	    	    try {
	    	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	    	    } catch (android.content.ActivityNotFoundException anfe) {
	    	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	    	    }
	        
	    }
	    });
		
		
		tekrar.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	      
	    	
	          
		      gecis();
	        
	    }
	    });
		
		yuzTesti.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	      
	          
	    	
	    	
	    	if(getString(R.string.dil).equals("turkce")){
		      gecisYuz();
	    	}else{
	    		
	    		
	    		
	    		// A fixed package name of a different app, not getPackageName(). It uses the same
	    		// market-then-web fallback as begendim.
	    		final String appPackageName = "com.example.trolltesti";
	    	    try {
	    	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	    	    } catch (android.content.ActivityNotFoundException anfe) {
	    	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	    	    }
	    		
	    	}
	        
	    }
	    });
		
		
	}
	
	@Override
	protected void onDestroy() {
		// Passing null removes every pending runnable and message on this handler. This cancels
		// the ad load if the screen closes within 7 seconds, but a load that reklam has already
		// started is not affected.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		
		// Back goes to Aciklama through gecis instead of leaving the app from the result screen.
		gecis();
		
	}
	
	
public void gecis(){
	
	Intent intent = new Intent(Sonuc.this, Aciklama.class);
	
	startActivity(intent);

	Sonuc.this.finish();
	
	
}

public void gecisYuz(){
	
	Intent intent = new Intent(Sonuc.this, YuzAciklama.class);
	
	startActivity(intent);

	Sonuc.this.finish();
	
	
}

/**
 * Showing is skipped unless loading has finished; onAdLoaded is the only caller here.
 */
public void displayInterstitial() {
    if (interstitial.isLoaded()) {
      interstitial.show();
    }
  }



public void reklam(){
	
	
	// A new ad object is made per call, and reklam runs once per Sonuc instance through the
	// delayed runnable.
	interstitial = new InterstitialAd(this);

    // Defined unique ID for ad.
    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

    // Creating an ad request and load interstitial ad.
    AdRequest adRequest = new AdRequest.Builder().build();
    


    // Set up listener to display interstitial ad once loaded.
    interstitial.setAdListener(new AdListener() {
        public void onAdLoaded() {
            displayInterstitial();
        }
    });
    // The load is asynchronous. The listener is set before this call so that onAdLoaded reliably
    // reaches displayInterstitial.
    interstitial.loadAd(adRequest);
	
}


}
