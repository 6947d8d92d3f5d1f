package com.dortenex.softdrug.huntingcalls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Launcher activity: a row of buttons above one container that shows a call screen at a time,
 * Turkey first. The screens look their views up through this activity.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			show(new Turkey());
		}
	}

	/** Called by the buttons of activity_main. */
	public void showScreen(View button) {
		switch (button.getId()) {
		case R.id.rabbit:
			show(new Rabbit());
			break;
		case R.id.mooes:
			show(new Mooes());
			break;
		case R.id.squirrel:
			show(new Squirrel());
			break;
		default:
			show(new Turkey());
			break;
		}
	}

	private void show(Fragment screen) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, screen).commit();
	}
}
