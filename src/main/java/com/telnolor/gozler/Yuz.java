/*
 * A nine-question quiz in which each question shows a face image and four emotion labels on
 * buttons A to D. A tap compares the button's letter with the stored answer, counts correct
 * answers in toplam, advances soruSayac and animates to the next question through sayfaGecis. The
 * aktif flag ignores further taps until sayfaGecis re-enables it 1200 ms later. After the ninth
 * answer the count goes to YuzSonuc under "yaziveri" and this screen finishes. While the third
 * question is answered, an interstitial ad request is scheduled on the shared handler, which
 * onDestroy clears.
 */
package com.telnolor.gozler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Yuz extends Activity {
    ImageView soru_label;
    Button buttonA;
    Button buttonB;
    Button buttonC;
    Button buttonD;
    Intent intent;
    Bundle bundle ;
    /**
     * Index into soruDizi of the question on screen, 0 to 8 while one is shown; reaching 9 ends
     * the quiz instead of loading a question.
     */
    int soruSayac = 0;
    List<Soru> soruDizi = new ArrayList<Soru>();  // soru dizisi
    /**
     * Tap gate shared by all four buttons: cleared at the start of a tap and set again only by the
     * delayed runnable in sayfaGecis.
     */
    boolean aktif=true;
    /**
     * Number of correct answers so far, from 0 to 9.
     */
    int toplam=0;

    /**
     * Replaced by a new instance on every reklam call; displayInterstitial reads whichever
     * instance is current.
     */
    private InterstitialAd interstitial;
    /**
     * Carries only the delayed ad request; sayfaGecis posts through its own Handler instances, so
     * onDestroy's removal here cancels only the ad.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.resimlisoru);

            // Each Soru holds the image, the four option labels and the correct letter, which the
            // click handlers compare with "A" to "D" using equals; list order is question order.
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzbir),"Yorgun","Kafası Karışık","Endişeli","Hiçbiri","B"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuziki),"Kıskanmış","Korkmuş","Mahçup","Hiçbiri","C"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzuc),"Endişeli","Tukenmiş","Üzgün","Hiçbiri","B"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzdort),"Korkmuş","Üzgün","Sıkılmış","Şaşırmış","D"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzbes),"Kıskanmış","Odaklanmış","Rahatsız","Hırslanmış","B"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzalti),"Şehvetli","İğrenmiş","Yorgun","Hiçbiri","A"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzyedi),"Hayal Kırıklığı","Korkmuş","Endişeli","Sinirli","D"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzsekiz),"Şaşkın","Korkmuş","Endişeli","Hiçbiri","B"));
            soruDizi.add(new Soru(getResources().getDrawable(R.drawable.yuzdokuz),"Şaşkın","Memnun","Endişeli","Mutlu","D"));

            soru_label = (ImageView) findViewById(R.id.buttonSoru);
            buttonA = (Button) findViewById(R.id.buttonA);
            buttonB = (Button) findViewById(R.id.buttonB);
            buttonC = (Button) findViewById(R.id.buttonC);
            buttonD = (Button) findViewById(R.id.buttonD);

            bundle = new Bundle();
            intent =new Intent(this,YuzSonuc.class);

            // Must run after the list is filled and the views are found, since it reads
            // soruDizi.get(0) and writes to the buttons.
            soruGetir();

            buttonA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing aktif first makes a second tap during the transition do nothing, so
                    // one answer cannot be counted twice or skip a question.
                    if (aktif){  aktif=false;
                        if (soruDizi.get(soruSayac).getCevap().equals("A")){
                            toplam++;
                        }
                        // True while the third question (index 2) is being answered. The ad is
                        // requested 5 seconds later, while later questions are on screen, unless
                        // onDestroy cancels it first.
                        if (soruSayac==2){
                            handler.postDelayed(new Runnable()  { public void run() { reklam(); }}, 5000);
                        }

                        // Example: answering index 8 makes soruSayac 9, so the score is sent;
                        // answering index 3 makes it 4 and sayfaGecis later shows soruDizi.get(4).
                        soruSayac++;
                        if (soruSayac != 9) {
                            sayfaGecis();
                        } else {
                            // YuzSonuc reads this count with the same "yaziveri" key.
                            bundle.putInt("yaziveri", toplam);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing removes the quiz from the back stack, so back from the
                            // results cannot return to a finished quiz.
                            finish();
                        }
                    }
                }
            });
        // Same steps as button A, but scoring only when the stored answer is "B".
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aktif){  aktif=false;
                    if (soruDizi.get(soruSayac).getCevap().equals("B")){
                        toplam++;
                    }
                    if (soruSayac==2){
                        handler.postDelayed(new Runnable()  { public void run() { reklam(); }}, 5000);
                    }
                    soruSayac++;
                    if (soruSayac != 9) {
                        sayfaGecis();
                    } else {
                        bundle.putInt("yaziveri", toplam);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
            }
            }
        });
        // Same steps as button A, but scoring only when the stored answer is "C".
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aktif){  aktif=false;
                    if (soruDizi.get(soruSayac).getCevap().equals("C")){
                        toplam++;
                    }
                    if (soruSayac==2){
                        handler.postDelayed(new Runnable()  { public void run() { reklam(); }}, 5000);
                    }
                    soruSayac++;
                    if (soruSayac != 9) {
                        sayfaGecis();
                    } else {
                        bundle.putInt("yaziveri", toplam);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        // Same steps as button A, but scoring only when the stored answer is "D".
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aktif){  aktif=false;
                    if (soruDizi.get(soruSayac).getCevap().equals("D")){
                        toplam++;
                    }
                    if (soruSayac==2){
                        handler.postDelayed(new Runnable()  { public void run() { reklam(); }}, 5000);
                    }
                    soruSayac++;
                    if (soruSayac != 9) {
                        sayfaGecis();
                    } else {
                        bundle.putInt("yaziveri", toplam);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }
    /**
     * Copies the current question into the image and the four buttons; soruSayac must be below 9
     * here, or ArrayList.get throws IndexOutOfBoundsException.
     */
    public void soruGetir() {
            soru_label.setImageDrawable(soruDizi.get(soruSayac).getResim());
            buttonA.setText(soruDizi.get(soruSayac).getA());
            buttonB.setText(soruDizi.get(soruSayac).getB());
            buttonC.setText(soruDizi.get(soruSayac).getC());
            buttonD.setText(soruDizi.get(soruSayac).getD());
    }

    /**
     * Moves the view from its place to one own-width to the right over 500 ms, speeding up as it
     * goes.
     */
    private Animation outToRightAnimation()
    {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, +0.0f, Animation.RELATIVE_TO_SELF,
                +1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        outtoRight.setDuration(500);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }
    /**
     * Mirror of outToRightAnimation: starts one own-width to the left and ends at the view's place
     * over 500 ms.
     */
    private Animation inFromLeftAnimation()
    {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                +0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Timeline: at 0 ms the image slides out and is hidden; at 700 ms, after the 500 ms slide
     * ends, it slides back in and the next question is loaded; at 1200 ms, once that second slide
     * ends, taps are accepted again. Only the image moves; button labels change at once at 700 ms.
     */
    public void sayfaGecis(){
        soru_label.setAnimation(outToRightAnimation());
        soru_label.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable()  { public void run() {
            soru_label.setAnimation(inFromLeftAnimation());
            soru_label.setVisibility(View.VISIBLE);
            soruGetir();
        }}, 700);
        new Handler().postDelayed(new Runnable()  { public void run() {
            aktif=true;
        }}, 1200);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending reklam runnable so no ad is requested for a screen that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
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
     * Builds a fresh interstitial, sets the listener before loadAd so the load callback shows the
     * ad as soon as it arrives, then starts the request.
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
