/*
 * Holds one quiz question: an image, four option labels and the correct option's letter, "A" to
 * "D". SoruYeri compares that letter with the tapped button's letter. All values are set by the
 * constructor and read through getters.
 */
package com.telnolor.gozler;

import android.graphics.drawable.Drawable;

public class Soru {

	Drawable _resim;
	String _a="" , _b="", _c="", _d="", _cevap="";
	
	
	Soru(Drawable resim,String a,String b,String c,String d, String cevap){
		
	_resim = resim;
	_a = a;
	_b = b;
	_c = c;
	_d = d;
	_cevap = cevap;
	}
	
	public Drawable getResim(){
		return _resim;
		
	}
	
	
	public String getA(){
		
		return _a;
		
	}
	
	public String getB(){
		
		return _b;
		
	}
	
	public String getC(){
		
		return _c;
		
	}
	
	public String getD(){
		
		return _d;
		
	}
	
	public String getCevap(){
		
		return _cevap;
		
	}
	
	
}
