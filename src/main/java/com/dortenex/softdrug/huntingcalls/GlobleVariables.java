package com.dortenex.softdrug.huntingcalls;

import android.media.MediaPlayer;

/**
 * State shared by the call screens: the one player, each animal's calls as the rows show them,
 * and a guide text per call. guide[2] belongs to TurkeyList, [3] to RabbitList, [5] to
 * mooesList and [6] to squirrelList, in the same order; rows 0, 1 and 4 belong to no screen.
 */
public class GlobleVariables {
	public static MediaPlayer mPlayer = new MediaPlayer();

	public static String[] TurkeyList = { "Tom Gobble", "Hen Yelp", "Cluck" };
	public static String[] RabbitList = { "Cottontail Distress", "Baby Rabbit" };
	public static String[] mooesList = { "Cow Call", "Bull Grunt", "Calf Bawl" };
	public static String[] squirrelList = { "Squirrel Bark", "Squirrel Chatter" };

	public static String[][] guide = {
			{},
			{},
			{ "Use at first light from the roost to make toms answer; call loud and short.",
					"Call softly every few minutes to draw a tom the last hundred yards.",
					"Give a few clucks when a bird hangs up out of range to bring it closer." },
			{ "Call in bursts of ten to twenty seconds, then wait a few minutes and watch.",
					"Use soft squeaks close in, when a predator has come but holds back." },
			{},
			{ "Call at dawn or dusk in the rut, drawn out and nasal, then wait up to half an hour.",
					"Grunt slowly when a bull answers and comes close, to pull him into the open.",
					"Use in early season, when cows are keen to answer a calf in distress." },
			{ "Bark from a still seat in the woods; other squirrels answer and show themselves.",
					"Chatter after a quiet spell to make hidden squirrels move and give their place away." } };
}
