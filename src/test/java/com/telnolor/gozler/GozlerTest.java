/*
 * Drives the app's quiz screens under Robolectric and checks which activity each screen opens,
 * what the result screens show, and when ads appear. Helpers build activities through setup(),
 * click their views, advance the main looper's simulated clock, and read the next started intent
 * from each shadow activity. testiCoz chains the intro screen, the quiz and the result intent, and
 * sonuc and yuzSonuc then open that intent. Time moves only through bekle, so answer transitions
 * and ad delays depend on it. Qualifiers set with RuntimeEnvironment.setQualifiers apply to
 * activities built later in the same test.
 */
package com.telnolor.gozler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GozlerTest {

	/**
	 * Tests append the package id to this prefix to build the expected web store link, and they
	 * check that shared text starts with it.
	 */
	private static final String MAGAZA = "https://play.google.com/store/apps/details?id=";

	private static void bekle(long ms) {
		// Runs main-looper tasks that fall due within ms of simulated time, and
		// SystemClock.uptimeMillis advances by the same amount. bekle(0) runs only tasks that are
		// already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static <T extends Activity> T ac(Class<T> sinif, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so views exist and onCreate
		// work is done before the activity is returned.
		return Robolectric.buildActivity(sinif, intent).setup().get();
	}

	/** Checks that activity opened beklenen and finished, as each screen does when it opens the next. */
	private static Intent sonraki(Activity activity, Class<?> beklenen) {
		// getNextStartedActivity consumes the intent, so a later call returns the next start or
		// null. A null here fails with NullPointerException on the next line.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(beklenen.getName(), intent.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		return intent;
	}

	private static void tikla(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static int harfId(String harf) {
		// Maps "A" to "D" to their button ids by position in "ABCD". Any other letter gives index
		// -1 and throws ArrayIndexOutOfBoundsException.
		return new int[] {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD}["ABCD".indexOf(harf)];
	}

	/** Answers the current question, right or wrong, and taps the right answer again during the transition. */
	private static void cevapla(Activity activity, String cevap, boolean dogru) {
		// A wrong answer taps "B" when the right one is "A" and "A" otherwise, so it always
		// differs from cevap. For example, cevap "C" with dogru false taps A and then C.
		String harf = dogru ? cevap : (cevap.equals("A") ? "B" : "A");
		tikla(activity, harfId(harf));
		// If the app counted this tap, every wrong answer would become right and the right-answer
		// counts asserted in the tests would not match.
		tikla(activity, harfId(cevap));
	}

	/** Opens the quiz from its intro screen and answers the first dogru questions right; returns the intent for the result. */
	private static <T extends Activity> Intent testiCoz(Class<? extends Activity> giris, Class<T> sinif,
			Function<T, List<Soru>> sorular, Class<?> sonucSinif, int dogru) {
		Activity aciklama = ac(giris, null);
		tikla(aciklama, R.id.imageViewBasla);
		T test = ac(sinif, sonraki(aciklama, sinif));
		// Assumes nine questions per quiz. i < dogru makes the first dogru answers right, so dogru
		// 5 answers questions 0 to 4 right and 5 to 8 wrong. sorular.apply reads the list from the
		// activity on each round.
		for (int i = 0; i < 9; i++) {
			cevapla(test, sorular.apply(test).get(i).getCevap(), i < dogru);
			// 1200 ms lets the move to the next question run. After the ninth answer, the activity
			// must have started the result screen and finished.
			bekle(1200);
		}
		return sonraki(test, sonucSinif);
	}

	private static Intent gozTesti(int dogru) {
		return testiCoz(Aciklama.class, SoruYeri.class, soruYeri -> soruYeri.soruDizi, Sonuc.class, dogru);
	}

	private static Intent yuzTesti(int dogru) {
		return testiCoz(YuzAciklama.class, Yuz.class, yuz -> yuz.soruDizi, YuzSonuc.class, dogru);
	}

	private static Sonuc sonuc(int dogru) {
		return ac(Sonuc.class, gozTesti(dogru));
	}

	private static YuzSonuc yuzSonuc(int dogru) {
		return ac(YuzSonuc.class, yuzTesti(dogru));
	}

	private static int resimId(Activity activity, int id) {
		// getCreatedFromResId gives the drawable resource the ImageView was loaded from, so
		// assertions compare it with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String metin(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Uri acilanAdres(Activity activity) {
		// Consumes the next started intent and keeps only its data URI.
		return shadowOf(activity).getNextStartedActivity().getData();
	}

	private static void geri(Activity activity) {
		// The framework treats the key as a back press only after the down and up pair. bekle(0)
		// then runs whatever the press posted.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		bekle(0);
	}

	@Test
	public void launcherAciklamayiAcarVeBaslaSoruYeriniAcar() {
		// Resolves the launcher intent from the manifest, and the assertion below checks that it
		// targets Aciklama.
		Intent baslat = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telnolor.gozler");
		Aciklama aciklama = ac(Aciklama.class, baslat);
		assertEquals(Aciklama.class.getName(), baslat.getComponent().getClassName());
		assertEquals(aciklama.getString(R.string.app_aciklama_bir), metin(aciklama, R.id.textViewBasla));
		tikla(aciklama, R.id.imageViewBasla);
		sonraki(aciklama, SoruYeri.class);
	}

	@Test
	public void geriTusuCikisiSorar() {
		// Runs the same exit flow on both intro screens. The negative button closes the dialog and
		// leaves the activity running, and a second back press followed by the positive button
		// finishes it. sinif's name labels any failure.
		for (Class<? extends Activity> sinif : new Class[] {Aciklama.class, YuzAciklama.class}) {
			Activity activity = ac(sinif, null);
			geri(activity);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			bekle(0);
			assertFalse(dialog.isShowing());
			assertFalse(activity.isFinishing());
			geri(activity);
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			bekle(0);
			assertTrue(sinif.getSimpleName(), activity.isFinishing());
		}
	}

	@Test
	public void gozTestiDogruSayisiniSonucaVerir() {
		// The "yaziveri" extra carries the number of right answers to the result screen.
		assertEquals(5, gozTesti(5).getExtras().getInt("yaziveri"));
	}

	@Test
	@Config(qualifiers = "tr")
	public void sonucBantlari() {
		// Each pair gives a right-answer count and its expected image: 3 gives sonuc_uc, 4 and 5
		// give sonuc_iki, and 6 gives sonuc_bir. Under "tr", the text must start with the count, a
		// newline and the matching heading.
		int[][] bantlar = {{3, R.drawable.sonuc_uc}, {4, R.drawable.sonuc_iki}, {5, R.drawable.sonuc_iki}, {6, R.drawable.sonuc_bir}};
		String[] basliklar = {"Çok kötü", "Evet senin", "Evet senin", "Sen tam"};
		for (int i = 0; i < bantlar.length; i++) {
			Sonuc sonuc = sonuc(bantlar[i][0]);
			assertEquals(bantlar[i][1], resimId(sonuc, R.id.buttonSonuc));
			assertTrue(metin(sonuc, R.id.textViewSonuc).startsWith(bantlar[i][0] + "\n" + basliklar[i]));
		}
		// Under "en", the text is only "9 / count" with no heading, while the image still follows
		// the count.
		RuntimeEnvironment.setQualifiers("en");
		Sonuc sonuc = sonuc(7);
		assertEquals("9 / 7", metin(sonuc, R.id.textViewSonuc));
		assertEquals(R.drawable.sonuc_bir, resimId(sonuc, R.id.buttonSonuc));
	}

	@Test
	public void paylasMagazaBaglantisiniGonderir() {
		// Both result screens use the same share button id and must wrap an ACTION_SEND text
		// intent in a chooser.
		for (Activity activity : new Activity[] {sonuc(2), yuzSonuc(2)}) {
			tikla(activity, R.id.buttonPaylas);
			Intent secici = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
			Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, gonder.getAction());
			assertEquals("text/plain", gonder.getType());
			assertTrue(gonder.getStringExtra(Intent.EXTRA_TEXT).startsWith(MAGAZA));
		}
	}

	@Test
	public void begendimMagazayiAcarYoksaWebSayfasini() {
		// Registers one activity for the web store link so that the fallback view intent has a
		// handler.
		ResolveInfo tarayici = new ResolveInfo();
		tarayici.activityInfo = new ActivityInfo();
		tarayici.activityInfo.packageName = "tarayici";
		tarayici.activityInfo.name = "Tarayici";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MAGAZA + "com.telnolor.gozler")), tarayici);
		for (Activity activity : new Activity[] {sonuc(2), yuzSonuc(2)}) {
			// With checks off, a start succeeds without a resolvable target, so the market URI is
			// opened. With checks on, nothing handles the market URI and the screen must open the
			// web link registered above.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
			tikla(activity, R.id.buttonBegendim);
			assertEquals(Uri.parse("market://details?id=com.telnolor.gozler"), acilanAdres(activity));
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
			tikla(activity, R.id.buttonBegendim);
			assertEquals(Uri.parse(MAGAZA + "com.telnolor.gozler"), acilanAdres(activity));
		}
	}

	@Test
	public void tekrarVeGeriBasaDoner() {
		Sonuc sonuc = sonuc(2);
		tikla(sonuc, R.id.buttonTekrar);
		sonraki(sonuc, Aciklama.class);
		sonuc = sonuc(2);
		// Back on either result screen returns to Aciklama, while Tekrar on YuzSonuc returns to
		// YuzAciklama.
		geri(sonuc);
		sonraki(sonuc, Aciklama.class);
		YuzSonuc yuzSonuc = yuzSonuc(2);
		tikla(yuzSonuc, R.id.buttonTekrar);
		sonraki(yuzSonuc, YuzAciklama.class);
		yuzSonuc = yuzSonuc(2);
		geri(yuzSonuc);
		sonraki(yuzSonuc, Aciklama.class);
	}

	@Test
	public void yuzTestiBaglantisi() {
		Sonuc sonuc = sonuc(2);
		tikla(sonuc, R.id.buttonYuz);
		// Under default qualifiers, the button opens a market URI; under "tr", it opens
		// YuzAciklama inside the app.
		assertEquals(Uri.parse("market://details?id=com.example.trolltesti"), acilanAdres(sonuc));
		RuntimeEnvironment.setQualifiers("tr");
		sonuc = sonuc(2);
		tikla(sonuc, R.id.buttonYuz);
		sonraki(sonuc, YuzAciklama.class);
	}

	@Test
	public void yuzTestiSonucaGider() {
		YuzAciklama aciklama = ac(YuzAciklama.class, null);
		assertEquals(aciklama.getString(R.string.app_aciklama_iki), metin(aciklama, R.id.textViewBasla));
		Intent intent = yuzTesti(4);
		assertEquals(4, intent.getExtras().getInt("yaziveri"));
		YuzSonuc yuzSonuc = ac(YuzSonuc.class, intent);
		assertEquals(R.drawable.sonuc_iki, resimId(yuzSonuc, R.id.buttonSonuc));
		assertTrue(metin(yuzSonuc, R.id.textViewSonuc).startsWith("Evet senin"));
	}

	@Test
	public void digerUygulamaMagazadaAcilir() {
		YuzSonuc yuzSonuc = yuzSonuc(2);
		tikla(yuzSonuc, R.id.buttonYuz);
		assertEquals(Uri.parse("market://details?id=com.exampledev.followme"), acilanAdres(yuzSonuc));
	}

	private static int reklamlar() {
		// The InterstitialAd class shown here logs one entry under this tag per show() call, so
		// the count is the number of ads shown so far.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	/** Checks that one ad is shown ms after baslangic, and not a millisecond before. */
	private static void reklamBekle(long baslangic, long ms) {
		int once = reklamlar();
		// Advances to one millisecond before the deadline. For example, with baslangic 1000, ms
		// 5000 and a clock of 1200, bekle(4799) reaches 5999 with no new ad, and bekle(1) reaches
		// 6000, where exactly one ad must appear.
		bekle(baslangic + ms - 1 - SystemClock.uptimeMillis());
		assertEquals(once, reklamlar());
		bekle(1);
		assertEquals(once + 1, reklamlar());
	}

	@Test
	public void reklamGecikmesindenSonraGosterilir() {
		Yuz yuz = ac(Yuz.class, null);
		// Answers two questions first. The clock is read just before the third answer, so the ad
		// must show 5000 ms after that answer's tap.
		for (int i = 0; i < 2; i++) {
			cevapla(yuz, yuz.soruDizi.get(i).getCevap(), true);
			bekle(1200);
		}
		long baslangic = SystemClock.uptimeMillis();
		cevapla(yuz, yuz.soruDizi.get(2).getCevap(), true);
		reklamBekle(baslangic, 5000);
		// gozTesti itself advances the clock, so baslangic is read afterwards and the 7000 ms and
		// 4000 ms delays count from the result activity's creation.
		Intent intent = gozTesti(2);
		baslangic = SystemClock.uptimeMillis();
		ac(Sonuc.class, intent);
		reklamBekle(baslangic, 7000);
		intent = yuzTesti(2);
		baslangic = SystemClock.uptimeMillis();
		ac(YuzSonuc.class, intent);
		reklamBekle(baslangic, 4000);
	}

	@Test
	public void dilYollari() {
		// For each qualifier, gives the expected text of button A on the first question. "tr" uses
		// the basla drawable and other languages use yabanci.
		String[][] diller = {{"tr", "Kıskanmış"}, {"ar", "غيور"}, {"en", "jealous"}};
		for (String[] dil : diller) {
			RuntimeEnvironment.setQualifiers(dil[0]);
			Aciklama aciklama = ac(Aciklama.class, null);
			assertEquals(dil[0].equals("tr") ? R.drawable.basla : R.drawable.yabanci, resimId(aciklama, R.id.imageViewBasla));
			SoruYeri soruYeri = ac(SoruYeri.class, null);
			assertEquals(9, soruYeri.soruDizi.size());
			assertEquals(dil[1], ((Button) soruYeri.findViewById(R.id.buttonA)).getText().toString());
		}
	}
}
