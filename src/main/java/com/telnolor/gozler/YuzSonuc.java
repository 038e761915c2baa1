/*
 * Result screen for the quiz: it reads the correct-answer count that Yuz sends under "yaziveri"
 * and picks one of three images and messages by score band. Buttons share a store link, open store
 * pages through the market: scheme with an https fallback, or restart the test from its intro. An
 * interstitial ad is requested 4 seconds after opening unless the screen is destroyed first. Back
 * goes to Aciklama rather than to the finished quiz.
 */
package com.telnolor.gozler;

import android.app.Activity;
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

public class YuzSonuc extends Activity {
    TextView sonucPanel;
    Button paylas;
    Button tekrar;
    Button begendim;
    Button hafıza;
    ImageView resim;
    /**
     * Correct answers from the quiz, from 0 to 9 when sent by Yuz.
     */
    int dogruSayisi;
    private InterstitialAd interstitial;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuzsonuc);
        // The ad is requested 4 seconds after the screen opens, unless onDestroy cancels it first,
        // and is shown when it loads.
        handler.postDelayed(new Runnable()  { public void run() { reklam(); }}, 4000);
        sonucPanel=(TextView)findViewById(R.id.textViewSonuc);
        paylas=(Button) findViewById(R.id.buttonPaylas);
        tekrar=(Button) findViewById(R.id.buttonTekrar);
        begendim=(Button) findViewById(R.id.buttonBegendim);
        hafıza=(Button) findViewById(R.id.buttonYuz);
        resim=(ImageView)findViewById(R.id.buttonSonuc);
        // getExtras assumes the starting intent carries extras, as the intent from Yuz does.
        dogruSayisi=getIntent().getExtras().getInt("yaziveri");


        // Bands: 0 to 3 gives sonuc_uc, 4 to 5 gives sonuc_iki, 6 and above gives sonuc_bir; e.g.
        // 5 correct fails the first test, passes the second and fails the third. The bands do not
        // overlap, so exactly one branch runs for any count.
        if (dogruSayisi<=3){
            resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_uc));
            sonucPanel.setText("Çok kötü !!!\n Sen hiç konuşurken insanların gözlerine bakmıyor musun ?\n Sana tavsiyem bu konuda biraz daha kendini geliştirmen.\n"+
            "Dikkatli bir şekilde testi tekrar çöz bence daha iyisini yapabilirsin !");
        }
        if (dogruSayisi > 3 && dogruSayisi<=5){
            resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_iki));
            sonucPanel.setText("Evet senin gözlem yeteneğin fena değil fakat tam sınırdasın. İnsanların ne hissettiğini her zaman anlayamıyorsun. Sen hislerin en iyi konuşarak anlaşılacağına inanıyorsun. Bunu iyi beceriyorsun da. Detaylarda pek boğulmuyorsun. Ayrıca sen netlikten yanasın. Sana göre bir insan hislerini açıkça söylemeli ve asla karşı tarafın anlamasını beklememeli. Sen net bir insansın karşındaki kişiden de netlik bekliyorsun.");
        }
        if (dogruSayisi>5){
            resim.setImageDrawable(getResources().getDrawable(R.drawable.sonuc_bir));
            sonucPanel.setText("Sen tam bir insan sarrafısın. Sayısal ve sözel zekan ne durumda bilmiyoruz ilgilenmiyoruz ama şunu kesinlikle biliyoruz: Sosyal zekan çok çok yüksek. İnsanların sadece gözlerine bakarak onların ne hissettiğini şak diye anlayabiliyorsun. Bu kolay kolay elde edilebilecek bir yetenek değil. Nice insan o gözlere boş boş bakıyor anlam veremiyor. Nice ilişkiler başlamadan bitiyor..   " +
                    "Bu yeteneğe sahip olmak için öyle sosyal biri olmaya falan gerek yok. Senin gibi gözlem yeteneği kuvvetli herkes bunu yapabilir. Ama sen bu işi çözmüşsün. Vücut dili uzmanlarının senden öğreneceği çok şey var ;)");
        }
        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Shares plain text with a subject and a store link; the chooser lets the user
                // pick the receiving app.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Marks the activity started for sharing to be cleared from this task when the
                // task is reset.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);


                share.putExtra(Intent.EXTRA_SUBJECT, "İnsanların bakışlarını veriyoruz ve ne hissetiklerini soruyoruz");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.exampledev.gozler");

                startActivity(Intent.createChooser(share, "Paylaş"));
            }
        });
        begendim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tries the market: scheme first; if no app handles it, startActivity throws
                // ActivityNotFoundException and the https store page opens instead.
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
        // Same fallback as begendim, but for a fixed package name instead of this app's.
        hafıza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.followme" )));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.followme" )));
                }
            }
        });

        tekrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to the intro, which then starts a new Yuz with a zero score.
                gecisYuz();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Drops the pending reklam runnable so no ad is requested after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
// geri tusunun islevi
@Override
public void onBackPressed() {
    // Back opens Aciklama and closes this screen instead of returning to whatever is below it.
    gecis();
}
public void gecis(){
    Intent intent =new Intent(this,Aciklama.class);
    startActivity(intent);
    finish();
}
    public void gecisYuz(){
    Intent intent =new Intent(this,YuzAciklama.class);
    startActivity(intent);
    finish();
}
    /**
     * Called from onAdLoaded; the isLoaded check keeps show from running on an ad that has not
     * loaded.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * Builds a fresh interstitial, sets the listener before loadAd so the loaded ad is shown at
     * once, then starts the request.
     */
    public void reklam() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        interstitial.loadAd(adRequest);
    }
}
