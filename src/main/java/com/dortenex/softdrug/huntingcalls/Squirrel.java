/*
 * Shows a list of calls from GlobleVariables.squirrelList, with a volume bar and a banner ad. Each
 * row has play and guide buttons. Play derives a raw resource name from the row title and swaps
 * the player shared through GlobleVariables.mPlayer. Guide opens a dialog from row 6 of
 * GlobleVariables.guide. The ad view tracks the fragment's pause, resume and destroy.
 */
package com.dortenex.softdrug.huntingcalls;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

public class Squirrel extends Fragment {
	SeekBar volume;
	private AdView mAdView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedState) {
		// The view is returned unattached because the fragment manager adds it; onActivityCreated
		// then finds its widgets through the activity.
		return inflater
				.inflate(R.layout.single_expandable_list7, container, false);
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		mAdView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		// onActivityCreated has already assigned mAdView before the first onResume.
		mAdView.resume();
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedData) {
		super.onActivityCreated(savedData);

		volume = (SeekBar) getActivity().findViewById(R.id.volume);

		final AudioManager am = (AudioManager) getActivity()
				.getSystemService(Context.AUDIO_SERVICE);

		// The starting progress is the current music-stream volume; the listener is attached
		// afterwards, so this value is not sent to the shared player.
		volume.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
		volume.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

		volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// The system stream volume changes once per drag, when the finger lifts; flag 0
				// suppresses the volume panel.
				am.setStreamVolume(AudioManager.STREAM_MUSIC,
						seekBar.getProgress(), 0);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				GlobleVariables.mPlayer.setVolume(seekBar.getProgress(),
						seekBar.getProgress());

			}
		});

		mAdView = (AdView) getActivity()
				.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("2D49282B17104046F3705814D0316F86").build();
		mAdView.loadAd(adRequest);

		ActionSlideExpandableListView list = (ActionSlideExpandableListView) getActivity()
				.findViewById(R.id.list7);
		list.setAdapter(buildCallAdapter());

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Toast.makeText(getActivity(), "Click More", Toast.LENGTH_SHORT)
						.show();

			}
		});

		list.setItemActionListener(
				new ActionSlideExpandableListView.OnActionClickListener() {

					@Override
					public void onClick(View itemView, View buttonview,
							int position) {

						TextView title = (TextView) itemView
								.findViewById(R.id.text);

						// A title such as "Bird Call" becomes "bird_call", which must name a file
						// under res/raw; getIdentifier returns 0 when there is none.
						String fname = title.getText().toString().toLowerCase()
								.replace(" ", "_");

						int resID = getResources().getIdentifier(fname, "raw",
								getActivity().getPackageName());

						switch (buttonview.getId()) {
						case R.id.playImg:

							// Releasing the shared player stops and frees the call still playing before a
							// new player replaces it.
							GlobleVariables.mPlayer.release();

							GlobleVariables.mPlayer = MediaPlayer.create(
									getActivity(), resID);
							// The same stored preference, 100 by default, is used for both
							// channels.
							GlobleVariables.mPlayer.setVolume(
									ShearedPrefrencesClass
											.getMyIntPref(getActivity()),
									ShearedPrefrencesClass
											.getMyIntPref(getActivity()));
							GlobleVariables.mPlayer.start();

							break;
						case R.id.guideImg:

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									getActivity());

							// Row 6 of GlobleVariables.guide is read at the tapped position, so
							// its order must match squirrelList.
							alertDialogBuilder.setTitle(title.getText()
									.toString());

							// set dialog message
							alertDialogBuilder
									.setMessage(
											GlobleVariables.guide[6][position])
									.setCancelable(false)
									.setPositiveButton("OK", null);

							final AlertDialog alertDialog = alertDialogBuilder
									.create();

							// show it
							alertDialog.show();

							// getButton works only after show(), so this must come after it. Back
							// and outside taps cannot close the non-cancelable dialog, so this
							// handler does.
							Button positiveButton = alertDialog
									.getButton(AlertDialog.BUTTON_POSITIVE);

							positiveButton
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View button) {
											alertDialog.dismiss();

										}
									});

							break;
						default:
							break;
						}

					}
				}, R.id.playImg, R.id.guideImg);

	}

	public ListAdapter buildCallAdapter() {
		// Copies squirrelList into a new array of equal length for the adapter, which fills
		// R.id.text in each row; an empty list gives an empty adapter.
		final int SIZE = GlobleVariables.squirrelList.length;
		String[] values = new String[SIZE];
		for (int i = 0; i < SIZE; i++) {
			values[i] = GlobleVariables.squirrelList[i];
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.expandable_list_item7, R.id.text, values);
		return adapter;
	}

}
