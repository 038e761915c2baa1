/*
 * Runs a nine-question quiz. onCreate fills soruDizi from the branch matching dil, shows question
 * 0 through soruGetir and wires four buttons. Each button checks its letter against the current
 * answer, adds to toplam and advances soruSayac. It then either animates to the next question or,
 * after the ninth, passes toplam to Sonuc as "yaziveri" and finishes. The shared aktif flag lets
 * each question take one tap: a tap clears it, and sayfaGecis sets it again 1200 ms later, after
 * the new question appeared at 700 ms.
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

import java.util.ArrayList;
import java.util.List;

public class SoruYeri extends Activity {

	ImageView soru_label;
	Button buttonA,buttonB,buttonC,buttonD;
	/**
	 * Index of the current question, starting at 0. Handlers increment it before checking for more
	 * questions, so 9 means every question has been answered.
	 */
	int soruSayac=0;
	/**
	 * Filled only in onCreate: nine entries for each of the three dil values checked, and none for
	 * any other value.
	 */
	List<Soru> soruDizi = new ArrayList<Soru>();
	/**
	 * bundle and intent are created once in onCreate and used only when the last answer is given.
	 */
	Bundle bundle;
	Intent intent;
	/**
	 * True while the shown question accepts an answer. It is cleared on tap and restored by
	 * sayfaGecis.
	 */
	boolean aktif = true;
	/**
	 * Number of correct answers so far, from 0 to 9.
	 */
	int toplam =0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resimlisoru);
		
		
		// At most one branch runs. All three use the same images and answer letters in the same
		// order; only the labels differ.
		if(getString(R.string.dil).equals("turkce")){
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_bir),	"Kıskanmış"	,	"Korkmuş"		,"Endişeli"	,	"Hiçbiri"	,	"B"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_iki),	"Kıskanmış"	,	"Korkmuş"		,"Mutsuz"	,	"Hiçbiri"	,	"C"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_uc), 	"Endişeli"	,	"Üzgün"			,"Mutlu"	,	"Hiçbiri"	,	"C"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_dort),	"Korkmuş"	,	"Üzgün"			,"Sıkılmış"	,	"Hiçbiri"	,	"D"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_bes), 	"Kıskanmış"	,	"Şehvetli"		,"Rahatsız"	,	"Hiçbiri"	,	"B"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_alti),	"Şehvetli"	,	"İğrenmiş"		,"Yorgun"	,	"Hiçbiri"	,	"C"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_yedi),	"Hayal Kırıklığı",	"Korkmuş"	,"Endişeli"	,	"Hiçbiri"	,	"A"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_sekiz),	"Şaşkın"	,"Eğlenmiş"		,"Endişeli"	,	"Hiçbiri"	,	"B"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_dokuz),	"Şaşkın"	,"Korkmuş"		,"Endişeli"	,	"Hiçbiri"	,	"D"	));
		}
		
		if(getString(R.string.dil).equals("arap")){
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_bir),	"غيور"	,"خائف"		,"قلق"	,	"لا شيء" ,	"B"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_iki),	"غيور"	,"خائف"		,"تعيس"	,	"لا شيء" ,"C"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_uc), 	"قلق"	,"آسف"		,"سعيد"	,	"لا شيء" ,"C"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_dort),	"خائف"	,"آسف"		,"بالملل"	,	"لا شيء" ,"D"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_bes), 	"غيور"	,"حسي"		,"غير مريح"	,	"لا شيء" ,"B"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_alti),	"حسي"	,"مشمئز"		,"سئم"	,	"لا شيء" ,"C"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_yedi),	"خيبة أمل",	"خائف"		,"قلق"	,	"لا شيء"	,	"A"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_sekiz),	"مشوش"	,"مرح"		,"قلق"	,	"لا شيء"	,	"B"	));
			soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_dokuz),	"مشوش"	,"خائف"		,"قلق"	,	"لا شيء"	,	"D"	));
			}
		
		
		
		if(getString(R.string.dil).equals("ingilizce")){
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_bir),	"jealous"	,"afraid"	,"anxious"	,"none", "B"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_iki),	"jealous"	,"afraid"	,"unhappy"	,"none", "C"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_uc), 	"anxious"	,"sad "		,"happy"	,"none", "C"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_dort),	"afraid"	,"sad "		,"crushed"	,"none", "D"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_bes), 	"jealous"	,"lustful"	,"disturbed ","none", "B"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_alti),	"lustful"	,"disgusted","tired"	,"none", "C"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_yedi),	"disappointment ",	"afraid"	,"anxious"	,"none" , "A"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_sekiz),	"bewildered","thave fun ","anxious"	,"none" , "B"	));
		soruDizi.add(new Soru(getResources().getDrawable(R.drawable.goz_dokuz),	"bewildered","afraid"	,"anxious"	,"none" , "D"	));
		}
		
		
		soru_label	=(ImageView) findViewById(R.id.buttonSoru);
		buttonA = (Button)findViewById(R.id.buttonA);
		buttonB = (Button)findViewById(R.id.buttonB);
		buttonC = (Button)findViewById(R.id.buttonC);
		buttonD = (Button)findViewById(R.id.buttonD);

		 bundle = new Bundle();// Extra için
		 intent = new Intent(SoruYeri.this, Sonuc.class);//Geçiş için
		 
		// This must come after the views are found and the list is filled, since it reads soruDizi
		// at index 0 and writes to the buttons and the image.
		soruGetir();
		
		
		buttonA.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	  
	    	  // Clearing aktif first makes extra taps during the transition do nothing, so a
	    	  // question cannot be scored twice or skip the one after it.
	    	  if(aktif){ aktif = false;
	            
	    		  // Example: question 0 expects "B", so tapping A leaves toplam as is, while
	    		  // tapping B would raise it to 1.
	    		  if(soruDizi.get(soruSayac).getCevap().equals("A")){ toplam++ ; }

		            
		            // The index advances before the check. After the ninth answer it becomes 9,
		            // which takes the finish path instead of calling soruGetir with get(9).
		            soruSayac = soruSayac + 1;
		            
		            if(soruSayac != 9){
		            
		           
		            	sayfaGecis(); //Animasyonla sonraki soruya geçiyor
		            
		            
		            }else{ bundle.putInt("yaziveri", toplam); //Puan Sonuc sınıfına aktarılır
		            
		            // The score was stored under "yaziveri" just above, and Sonuc reads that key.
		            // aktif stays false, so no later tap acts while the screen closes.
		            intent.putExtras(bundle);
				               
		            startActivity(intent);
				               
		            // Finishing drops the quiz from the back stack, so it is not left below Sonuc.
		            SoruYeri.this.finish();
		            
		            
		            
		            }
	    		  
	    	  }
				               
	        
	    }
	    });
		
		// Same flow as buttonA, but compared with "B".
		buttonB.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	    	
	    	
	    	 if(aktif){ aktif = false;
	         
	    		 if(soruDizi.get(soruSayac).getCevap().equals("B")){ toplam++ ; }

		            
		            soruSayac = soruSayac + 1;
		            
		            if(soruSayac != 9){
		            
		           
		            	sayfaGecis(); //Animasyonla sonraki soruya geçiyor
		            
		            
		            }else{ bundle.putInt("yaziveri", toplam); //Puan Sonuc sınıfına aktarılır
		            
		            intent.putExtras(bundle);
				               
		            startActivity(intent);
				               
		            SoruYeri.this.finish();
		            
		            
		            
		            }
	    		  
	    	  }
	    	
	        
	    }
	    });
		
		// Same flow as buttonA, but compared with "C".
		buttonC.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	    	
	    	
	         if(aktif){ aktif = false;
	        
	        	 if(soruDizi.get(soruSayac).getCevap().equals("C")){ toplam++ ; }

		            
		            soruSayac = soruSayac + 1;
		            
		            if(soruSayac != 9){
		            
		           
		            	sayfaGecis(); //Animasyonla sonraki soruya geçiyor
		            
		            
		            }else{ bundle.putInt("yaziveri", toplam); //Puan Sonuc sınıfına aktarılır
		            
		            intent.putExtras(bundle);
				               
		            startActivity(intent);
				               
		            SoruYeri.this.finish();
		            
		            
		            
		            }
	    		  
	    	  }
	        
	    }
	    });
		
		// Same flow as buttonA, but compared with "D".
		buttonD.setOnClickListener(new View.OnClickListener()
	    {
	    public void onClick(View v)
	    {
	    	
	    	
	    	if(aktif){ aktif = false;
	        
	    		if(soruDizi.get(soruSayac).getCevap().equals("D")){ toplam++ ; }

		            
		            soruSayac = soruSayac + 1;
		            
		            if(soruSayac != 9){
		            
		           
		            	sayfaGecis(); //Animasyonla sonraki soruya geçiyor
		            
		            
		            }else{ bundle.putInt("yaziveri", toplam); //Puan Sonuc sınıfına aktarılır
		            
		            intent.putExtras(bundle);
				               
		            startActivity(intent);
				               
		            SoruYeri.this.finish();
		            
		            
		            
		            }
	    		  
	    	  }
	    	 
	        
	    }
	    });
		
		
		
	}
	
	
	public void soruGetir(){
		
		// Reads soruSayac at call time, so it shows whichever question the last increment
		// selected. It needs that index to exist in soruDizi.
		soru_label.setImageDrawable(soruDizi.get(soruSayac).getResim());
		buttonA.setText(soruDizi.get(soruSayac).getA());
		buttonB.setText(soruDizi.get(soruSayac).getB());
		buttonC.setText(soruDizi.get(soruSayac).getC());
		buttonD.setText(soruDizi.get(soruSayac).getD());
		
		
	}
	

	private Animation outToRightAnimation() {
		// Moves the view from its place to one parent width to the right over 500 ms, speeding up
		// as it goes.
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(500);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	private Animation inFromLeftAnimation() {
		// Mirror of outToRightAnimation: it starts one parent width to the left and ends in place,
		// also over 500 ms.
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(500);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}
	
	public void sayfaGecis(){
		
		// The slide-out is attached just before the view is hidden, so the old question leaves by
		// sliding rather than vanishing at once.
		soru_label.setAnimation(outToRightAnimation());
		soru_label.setVisibility(View.INVISIBLE);
		
		

		// At 700 ms, after the 500 ms slide-out, the view slides back in from the left while
		// soruGetir swaps in the next image and labels. The handler is created on the UI thread,
		// so the view calls here run there.
		new Handler().postDelayed(new Runnable() {
			 
		      @Override
		      public void run() {
		         

		    	  	  soru_label.setAnimation(inFromLeftAnimation());
		    	  	  soru_label.setVisibility(View.VISIBLE);
		              
		    	  	soruGetir();
			    	  
		    	  	 
		    	  
		    	  
		    	  
		      }
		    
		    }, 700);
		
		
		// Input reopens at 1200 ms, which is the 700 ms delay plus the 500 ms slide-in, so taps
		// are ignored until the new question has settled.
		new Handler().postDelayed(new Runnable() {
			 
		      @Override
		      public void run() {
		         
		    	  aktif = true;
		    	
		    	  
		    	  
		      }
		    
		    }, 1200);
		
		
	}
	
}
