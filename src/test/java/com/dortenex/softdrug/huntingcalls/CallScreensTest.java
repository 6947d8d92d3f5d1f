/*
 * Drives the app under Robolectric from its launcher intent, through MainActivity's buttons and
 * the list rows of each call screen. Before each test, launch puts a fresh player in the shared
 * static field and builds the activity. The open helper clicks a button and idles the main looper,
 * and row idles before fetching a child, so views exist when queried. The tests check the rows
 * against GlobleVariables' arrays, that each play click ends the previous shared player and starts
 * a new one on the row's sound, the guide dialog's text, the volume bar's link to the music
 * stream, and each screen's toast.
 */
package com.dortenex.softdrug.huntingcalls;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The app as it starts from its launcher: the call screens that MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
	private MainActivity activity;

	@Before
	public void launch() {
		GlobleVariables.mPlayer = new MediaPlayer(); // as in a new process: tests share the class
		Context app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent must resolve to MainActivity, so the tests start the app the way a
		// device does.
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so onCreate has already put
		// Turkey in the container.
		activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
	}

	@Test
	public void startsOnTurkeyAndOpensEachScreen() {
		assertRows(R.id.list3, GlobleVariables.TurkeyList);
		int[] buttons = { R.id.rabbit, R.id.mooes, R.id.squirrel, R.id.turkey };
		int[] lists = { R.id.list4, R.id.list6, R.id.list7, R.id.list3 };
		String[][] calls = { GlobleVariables.RabbitList, GlobleVariables.mooesList,
				GlobleVariables.squirrelList, GlobleVariables.TurkeyList };
		// shown holds the list id on screen; after each open that list must be gone, proving
		// replace removed the last fragment, e.g. first pass: rabbit clicked, list3 absent, list4
		// holds RabbitList's two rows.
		int shown = R.id.list3;
		for (int i = 0; i < buttons.length; i++) {
			open(buttons[i]);
			assertNull(activity.findViewById(shown));
			assertRows(lists[i], calls[i]);
			shown = lists[i];
		}
	}

	@Test
	public void playStopsTheLastCallAndPlaysTheRowsSoundAtTheStoredVolume() {
		expectSounds(R.raw.tom_gobble, R.raw.cowcall, R.raw.cottontail_distress, R.raw.squirrel_bark);
		MediaPlayer first = GlobleVariables.mPlayer;
		row(R.id.list3, 0).findViewById(R.id.playImg).performClick();
		// first is the player launch stored; a play click must release it, reaching END, before
		// the field takes a new player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer gobble = GlobleVariables.mPlayer;
		assertEquals(R.raw.tom_gobble, shadowOf(gobble).getSourceResId());
		assertTrue(gobble.isPlaying());
		// With nothing stored the volume is 100; after setMyIntPref stores 40, the next player
		// gets 40.
		assertEquals(100f, shadowOf(gobble).getLeftVolume(), 0);

		ShearedPrefrencesClass.setMyIntPref(activity, 40);
		open(R.id.mooes);
		row(R.id.list6, 0).findViewById(R.id.playImg).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(gobble).getState()); // stopped and released
		MediaPlayer cow = GlobleVariables.mPlayer;
		assertEquals(R.raw.cowcall, shadowOf(cow).getSourceResId());
		assertTrue(cow.isPlaying());
		assertEquals(40f, shadowOf(cow).getLeftVolume(), 0);

		// Each pair is a screen's button and list id; Rabbit and Squirrel must also end whichever
		// player the last play left in the field.
		for (int[] screen : new int[][] { { R.id.rabbit, R.id.list4 }, { R.id.squirrel, R.id.list7 } }) {
			MediaPlayer last = GlobleVariables.mPlayer;
			open(screen[0]);
			row(screen[1], 0).findViewById(R.id.playImg).performClick();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
		}
	}

	@Test
	public void guideShowsTheCallsTextAndOkClosesIt() {
		open(R.id.rabbit);
		row(R.id.list4, 1).findViewById(R.id.guideImg).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(GlobleVariables.RabbitList[1], shadowOf(dialog).getTitle().toString());
		// Row 1 on the Rabbit screen takes its title from RabbitList[1] and its message from
		// guide[3][1].
		assertEquals(GlobleVariables.guide[3][1], shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void volumeBarFollowsAndSetsTheMusicStream() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Set before the screen opens, so the bar must read the stream volume when it is built.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		open(R.id.squirrel);
		SeekBar bar = activity.findViewById(R.id.volume);
		assertEquals(9, bar.getProgress());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

		// Dragging changes only the player's volume; the stream stays at 9 until tracking stops.
		bar.setProgress(12);
		assertEquals(12f, shadowOf(GlobleVariables.mPlayer).getLeftVolume(), 0);
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void tappingARowShowsItsScreensToast() {
		tapRow(R.id.list3, 1);
		assertEquals("Click More", ShadowToast.getTextOfLatestToast());
		open(R.id.mooes);
		tapRow(R.id.list6, 1);
		// The same tap gives a different text on Mooes than on Turkey, so each screen's own toast
		// is checked.
		assertEquals("Clicked More", ShadowToast.getTextOfLatestToast());
	}

	private void open(int button) {
		activity.findViewById(button).performClick();
		// Idling runs the pending fragment transaction, so the new screen's views can be found.
		shadowOf(getMainLooper()).idle();
	}

	private View row(int list, int position) {
		shadowOf(getMainLooper()).idle();
		// getChildAt counts visible children, so it equals the adapter position only while the
		// list sits unscrolled at its top.
		return ((ListView) activity.findViewById(list)).getChildAt(position);
	}

	private void tapRow(int list, int position) {
		((ListView) activity.findViewById(list)).performItemClick(row(list, position), position, position);
	}

	private void assertRows(int list, String[] calls) {
		// Checking the count first makes extra rows fail even when every checked row matches.
		assertEquals(calls.length, ((ListView) activity.findViewById(list)).getCount());
		for (int i = 0; i < calls.length; i++) {
			assertEquals(calls[i], ((TextView) row(list, i).findViewById(R.id.text)).getText().toString());
		}
	}

	private void expectSounds(int... sounds) {
		for (int sound : sounds) {
			// Each raw sound gets a 1000 ms media entry under its android.resource URI, so the
			// shadow players can load and play it.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ activity.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}
}
