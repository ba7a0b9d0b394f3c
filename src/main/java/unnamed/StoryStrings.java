/*
 * Holds every piece of user-facing text for a story reader: menu and navigation labels, an about
 * screen, and five stories split into numbered parts, each with a display name and a menu title.
 * The single static factory builds one fully populated instance per supported language, English or
 * German, and returns it in a fixed two-slot array. Callers pick the slot for their language and
 * then read the public fields directly. An instance created any other way has every field null,
 * since the class has no constructor or defaults.
 */
package unnamed;

public final class StoryStrings {
	/**
	 * All fields share one declaration, so a field added anywhere in this list must also be
	 * assigned in both language branches of forLocale, or it stays null for the language that
	 * skips it. The monster, kidneyping, bride and old woman stories have three parts each, and
	 * the scuba story has two; its title field is declared last, apart from the other titles.
	 */
	public String
	// CONFIGURABLE STRINGS:

	exitLabel,
	backLabel,

	infoLabel,
	aboutText, // describes the content and the makers of the MIDlet


	prevLabel, // "<<"
	menuLabel, // "Menu"
	nextLabel, // ">>"
	monsterTitle,
	kidneypingTitle,
	brideTitle,
	oldWomanTitle,
	// visual name of each story in the menu

	// CONTENT:

	monsterName,
	monsterPart1, // the parts of the Monster story
	monsterPart2,
	monsterPart3,

	kidneypingName,
	kidneypingPart1,
	kidneypingPart2,
	kidneypingPart3,

	brideName,
	bridePart1,
	bridePart2,
	bridePart3,

	oldWomanName,
	oldWomanPart1,
	oldWomanPart2,
	oldWomanPart3,

	scubaName,
	scubaPart1,
	scubaPart2,

	scubaTitle;

	// MODEL DATA:
	// Slot 0 holds the English strings, slot 1 the German ones. A slot is filled only
	// for the requested language; when noFallback is set each slot holds its language code.
	public static Object[] forLocale(boolean noFallback, String language) {
		// The array is typed Object because a slot can hold a StoryStrings, a language code String
		// or null, so each caller has to check the type of the slot it reads. For example,
		// forLocale(false, "de") returns {null, German strings}, forLocale(true, "de") returns
		// {"en", "de"}, and forLocale(false, "fr") returns {null, null}.
		Object[] locales = new Object[2];

		// noFallback is tested first, so when it is true the language argument is never read and
		// may be null; when it is false, a null language throws NullPointerException here. The
		// match is exact and case-sensitive, so "EN" or "en-GB" fills neither slot.
		if (!noFallback && language.equals("en")) {
			// A new instance is built on every call and nothing is cached, so two calls return
			// distinct objects with equal text.
			StoryStrings strings = new StoryStrings();

			// ——— MENU ELEMENTS ———————————————————————————————————————————————————————————————

			strings.exitLabel = "Exit";
			strings.backLabel = "Back";

			strings.infoLabel = "Info";
			// Each lone "\n" piece follows a line that already ends in a newline, which leaves an
			// empty line between the description, controls and support blocks.
			strings.aboutText = "About:\n" +
					"We are sure you have heard a few stories that are unbelievable, strange, spooky " +
					"or all together at the same time.\n" +
					"We bring to you cross section of best ones for starters. " +
					"Did you hear the one which includes dark, dead roommate and a personal message? Yes?!\n" +
					"After which you can play a little bit of Bride and seek with the guests at a wedding. " +
					"It's up to you.\n" +
					"\n" +
					"Controls:\n" +
					"Use navigation keys to select a story and to navigate from one story to another.\n" +
					"\n" +
					"Info & Support:\n" +
					"Urban Legends Ep 2\n" +
					"© www.studio.example\n" +
					"© 2011 Example Publisher Ltd.\n" +
					"Version 9.99.9.99.9";

			// The three navigation labels carry identical text in the German branch, so a change
			// to one should be mirrored there.
			strings.prevLabel = "<<";
			strings.menuLabel = "Menu";
			strings.nextLabel = ">>";


			// ——— EPISODES ————————————————————————————————————————————————————————————————————

			strings.monsterTitle = "MONSTER";
			strings.kidneypingTitle = "KIDNEYPING";
			strings.brideTitle = "BRIDE AND SEEK";
			strings.oldWomanTitle = "OLD WOMAN";
			// scubaTitle is set with the other titles even though its field is declared after all
			// the story content; the order of assignments has no effect on the result.
			strings.scubaTitle = "SCUBA DEATH";


			// —— CONTENT —  —————————————————————————————————————————————————————————————————————————

			strings.monsterName = "Hairy Monster";
			// Every part of a story but the last ends with two newlines, and the final part has
			// none; the German branch follows the same rule, so keep it when editing either
			// language.
			strings.monsterPart1 =
					"One cold night in a small town in Western Europe a young woman was walking home from work. " +
							"She was a waitress in a local dinner known for her beautiful blonde hair. " +
							"Entering the park which she used as a shortcut to her home the church bell struck midnight. " +
							"All of a sudden she heard a frightening sound, something between howling and growling. " +
							"Since she was a curious and somewhat fearless person she decided to follow the source of the noise. " +
							"Her first thought was that local boys were pulling a prank on her. " +
							"As she got closer to the bush the sound was coming from, she saw a large humanoid creature all covered in hair which seemed to be eating something.\n\n";


			strings.monsterPart2 =
					"Suddenly the creature stopped his feast and turned around. " +
							"His bloodshot eyes were the last thing she saw because " +
							"the monster seeing her instantly evaporated into a red mist and vanished into thin air. " +
							"The scene send shivers thru her entire body instantly freezing her. " +
							"She closed her eyes wishing she never took the shortcut home. " +
							"When she opened her eyes she heard the church bells mark midnight and realized " +
							"that she was standing at the entrance of the park. " +
							"After that whole experience she decided to take the longer path to her house.\n\n";

			strings.monsterPart3 =
					"The next day she saw a daunting headline in the local newspaper: \"Girl found slaughtered in the park!\"";


			strings.kidneypingName = "Kidneyping";
			strings.kidneypingPart1 =
					"During a well-deserved holiday a young man went out one night to find some entertainment. " +
							"Walking on the street a young and beautiful woman stopped him asking for directions. " +
							"When he explained that he was there on a holiday they made a joke about being lost " +
							"together and decided to go for a drink. " +
							"After a few drinks the man suddenly got woozy and fell asleep.\n\n";


			strings.kidneypingPart2 =
					"The next morning he woke up on a bench in the park with the worst hangover of his life. " +
							"When he attempted to stand up a piercing pain in his lower back stopped him. " +
							"Putting his hand underneath his shirt he felt something wet, his blood. " +
							"He decided to go to the local hospital to check the injury out.\n\n";


			strings.kidneypingPart3 =
					"When the doctor examined him said that the best thing he could do is call the police " +
							"because he has been a victim of organ theft and missing a kidney.";


			strings.brideName = "Bride and Seek";
			strings.bridePart1 =
					"During a wedding reception of a young couple the drunken guests decided to " +
							"amuse themselves by playing a game of hide and seek. " +
							"It was decided that the groom was \"it\" and he eventually found everyone but his new bride. " +
							"After some time the groom became furious and decided it wasn't funny anymore and left her there.\n\n";

			strings.bridePart2 =
					"As weeks went by he accepted that she'd had second thoughts and went on with her life so he did the same. " +
							"A few years later a cleaning lady dusted off an old trunk in the attic of the building where the reception had taken place.\n\n";

			strings.bridePart3 =
					"When she opened it inside the trunk was the rotted body of the missing bride who had " +
							"apparently became locked in the trunk she'd hid in. " +
							"Whether she had suffocated or starved was unknown, but her face was frozen in a scream.";


			strings.oldWomanName = "Old Woman";
			strings.oldWomanPart1 =
					"One day at a shopping mall, a woman was coming out of the mall slowly walking up to " +
							"her car on the parking lot. Reaching her car she immediately began loading her trunk. " +
							"When she was done loading, she closed her trunk and she saw an old lady standing by the passenger side of her car." +
							"The old woman said \"Would you be a dear and give me a lift home? " +
							"I don't have a car and I was walking all day.\" " +
							"The woman said \"I'd be happy to.\" " +
							"So she unlocked the door for the old woman.\n\n";

			strings.oldWomanPart2 =
					"As she started to make her way around the car to the driver's side, she started to feel " +
							"uncomfortable. So when she got in the car, she looked in her purse and said \"Darn, I can't find my credit card. " +
							"I'm going inside to see if anybody found it.\" The old woman said \"I'll wait for you here.\"\n\n";

			strings.oldWomanPart3 =
					"The woman left to go look for help. " +
							"She found a security guard and told him the situation. " +
							"They went back to the woman's car and the passenger door was wide open. " +
							"On the seat of the car was a shopping bag that the old woman had been carrying. " +
							"Inside of the bag were the old woman's dress and a gray haired wig, along with a " +
							"huge knife and a roll of duct tape.";


			strings.scubaName = "Scuba Death";
			// The scuba story has only two parts, so there is no third part field to fill.
			strings.scubaPart1 =
					"Fire Authorities in California found a corpse dressed in a full wetsuit with a dive tank, " +
							"flippers and face mask in a burnt out section of forest. " +
							"A complete post mortem autopsy revealed that the person died " +
							"from massive internal injuries and not from burns initially assumed. " +
							"Dental records provided a positive identification.\n\n";

			strings.scubaPart2 =
					"During an investigation on how the unfortunate man ended up in the forest fire. " +
							"Investigators discovered that during the forest fire the man went for a diving trip " +
							"some 20 miles from the fire. " +
							"It turned up that this rumor of his diving trip was right and that the spot of his dive " +
							"was where a fleet of helicopters with very large buckets dropped their buckets into " +
							"the ocean for filling. " +
							"The water from the buckets with an extra ingredient was then used, or " +
							"better, emptied to extinguish the forest fire.";

			// The instance goes into slot 0 only after every field has been assigned, so a caller
			// never sees a partly filled English object.
			locales[0] = strings;
		} else {
			// Reached when noFallback is true or the language is anything other than "en"; the
			// slot then holds the code "en" in the first case and null in the second.
			locales[0] = noFallback ? "en" : null;
		}


		// This check is a separate if rather than an else branch, so it runs after the English
		// block in every case; since one string cannot equal both codes, at most one slot receives
		// a StoryStrings.
		if (!noFallback && language.equals("de")) {
			StoryStrings strings = new StoryStrings();

			// Every field set in the English branch is set here as well, with German text;
			// infoLabel, prevLabel, menuLabel, nextLabel and monsterTitle keep the same values as
			// in English.
			strings.exitLabel = "Ausgang";
			strings.backLabel = "Zurück";

			strings.infoLabel = "Info";
			// Uses the same layout as the English about text, with a lone "\n" piece creating each
			// empty line between sections.
			strings.aboutText = "Über die Applikation:\n" +
					"Wir sind sicher, dass du schon einige Geschichten, die " +
					"unglaublich, seltsam, gruselig oder alles zusammen gleichzeitig " +
					"sind, gehört hast.\n" +
					"Wir bieten dir eine Sammlung der besten Geschichten.\n" +
					"Danach kannst du ein bisschen Brautsuche auf einem Hochzeitsempfang spielen. " +
					"Ganz wie du willst.\n" +
					"\n" +
					"Steuerung:\n" +
					"Benutze die Navigationstasten um verschiedene Optionen auszuwählen und dich durch die " +
					"Geschichten zu navigieren.\n" +
					"\n" +
					"Info & Support:\n" +
					"Urban Legends Ep 2\n" +
					"© www.studio.example\n" +
					"© 2011 Example Publisher Ltd.\n" +
					"Version 9.99.9.99.9";

			strings.prevLabel = "<<";
			strings.menuLabel = "Menu";
			strings.nextLabel = ">>";


			// ——— EPISODES ————————————————————————————————————————————————————————————————————

			strings.monsterTitle = "MONSTER";
			strings.kidneypingTitle = "KIDNAPPING";
			strings.brideTitle = "DIE BRAUT";
			strings.oldWomanTitle = "ALTE FRAU";
			strings.scubaTitle = "TAUCHTOD";


			// —— CONTENT —  —————————————————————————————————————————————————————————————————————————

			strings.monsterName = "Behaarte Monster";
			// The German monster part 1 also covers the creature turning round and vanishing,
			// which the English text places at the start of part 2. The same part number therefore
			// does not hold the same passage in both languages, so code should treat parts only as
			// ordered pieces of one story.
			strings.monsterPart1 =
					"Eines kalten Nachts, in einer Kleinstadt Westeuropas ging eine junge Frau nach der Arbeit nach Hause. " +
							"Sie war Kellnerin in einem lokalen Imbiss und war für ihr wundersch\366nes blondes Haar bekannt. " +
							"Als sie einen Park, den sie als Abkürzung nach Hause benutzte, betrat, schlug die Kirchenglocke Mitternacht. " +
							"Plötzlich hörte sie ein erschreckendes Geräusch: ähnlich einem Heulen oder Knurren. " +
							"Da sie neugierig und furchtlos war, beschloss sie die Quelle des Geräusches zu finden. " +
							"Ihr erster Gedanke war, dass ihr einheimnische Jungen einen Streich spielen. " +
							"Als sie sich dem Busch, aus dem das Geräusch kam, näherte, erblickte sie eine behaarte menschenähnliche Kreatur, die etwas fraß. " +
							"Unerwartet beendete die Kreatur ihr Festmahl und drehte sich herum. " +
							"Blutunterlaufende Augen waren das Letzte, das sie gesehen hatte, da das Monster sie bemerkte und sich im roten Nebel verflüchtigte.\n\n";

			strings.monsterPart2 =
					"Nach diesem Ereignis zitterte die junge Frau vor Angst am ganzen Körper und erstarrte. " +
							"Sie schloss ihre Augen und bereute es diese Abkürzung nach Hause genommen zu haben. " +
							"Als sie ihre Augen wieder öffnete, hörte sie wie die Kirchenglocke Mitternacht geschlagen hat und dass sie immer noch am Parkeingang stand. " +
							"Nach dieser Erfahrung beschloss sie doch den längeren Weg nach Hause zu nehmen.\n\n";

			strings.monsterPart3 =
					"Am nächsten Tag stand eine beänstigende Schlagzeile in der lokalen Zeitung: \"Geschlachtetes Mädchen im Park gefunden!\"";


			strings.kidneypingName = "Nieren Kidnapping";
			strings.kidneypingPart1 =
					"Während seines wohlverdienten Urlaubs ging ein junger Mann, um ein wenig Unterhaltung zu finden, Nachts aus. " +
							"Als er durch die Straßen spazierte, hielt ihm eine junge und wundersch\366ne Frau an und fragte ihn nach dem Weg. " +
							"Als er ihr erklärte, dass er als Tourist hier sei, machten beide einen Scherz darüber, dass beide verloren gingen und entschieden sich auf ein Getränk zu gehen. " +
							"Nach ein paar Drinks war der Mann benebelt und schlief ein.\n\n";

			strings.kidneypingPart2 =
					"Am nächsten Morgen erwachte er auf einer Sitzbank im Park. " +
							"Er hatte den schlimmsten Kater seines ganzen Lebens. " +
							"Er versuchte aufzustehen, konnte aber wegen eines schneidenden Kreuzschmerzes nicht. " +
							"Als er mit seiner Hand unter sein T-Shirt griff, spürte er etwas Nasses: sein Blut. " +
							"Er entschloss sich, ins nächste Krankenhaus zu gehen, damit man seine Verletzung untersucht.\n\n";

			strings.kidneypingPart3 =
					"Als der Arzt ihn behandelte, meinte jener, dass es am Besten wäre, wenn er sofort zur Polizei ginge, da er Opfer eines Organdiebstahls wurde und ihm eine Niere fehlt.";


			// The old woman story is assigned before the bride story here, the reverse of the
			// English branch; only completeness matters, since the fields are read by name.
			strings.oldWomanName = "Alte Frau";
			strings.oldWomanPart1 =
					"Eines Tages nach dem Einkauf im Einkaufszentrum, ging eine Frau Richtung Parkplatz zu ihrem Auto. " +
							"Dort angekommen, begann sie ihren Kofferraum zu beladen. " +
							"Als sie damit fertig war, erblickte sie eine alte Dame, die auf der Beifahrerseite ihres Auto stand. " +
							"Die alte Frau fragte: \"Wären Sie so nett und könnten sie mich mitnehmen? " +
							"Ich habe kein Auto und bin den ganzen Tag schon zu Fuß unterwegs\". " +
							"Die Frau antwortete freundlich: \"Es würde mich freuen\" und entriegelte für die alte Dame die Autotür.\n\n";

			strings.oldWomanPart2 =
					"Als sie zur Fahrerseite des Autos ging, begann sie sich unwohl zu fühlen, stieg aber in den Wagen. " +
							"Danach sah sie in ihre Tasche und bemerkte: \"Verdammt, ich kann meine Kreditkarte nicht finden. " +
							"Ich gehe nochmals ins Einkaufszentrum um zu fragen ob sie jemand gefunden hat.\" " +
							"Die alte Frau daraufhin: \"Ich werde hier auf dich warten\".\n\n";

			strings.oldWomanPart3 =
					"Die Frau ging los um Hilfe zu finden. " +
							"Sie fand einen Sicherheitswachmann und erklärte ihm die Situation. " +
							"Beide gingen zum Auto der Frau zurück: Die Beifahrertür war ganz offen und auf den Autositz lag eine Einkaufstüte, die die alte Frau zuvor getragen hatte. " +
							"In der Tüte  befanden sich ein altes Frauenkleid und eine graue Perrücke zusammen mit einem riesigen Messer und einer Klebebandrolle.";


			strings.brideName = "Die Braut und die Suche";
			strings.bridePart1 =
					"Während des Hochzeitsempfangs eines jungen Paars, beschlossen einige betrunkene Gäste ein Versteckspiel zu spielen um sich zu unterhalten. " +
							"Der Bräutigam sollte die anderen finden. " +
							"Er fand auch alle bis auf seine neue Braut. " +
							"Nach einiger Zeit wurde er wütend und entschloss, dass es nicht mehr lustig war und verließ den Empfang ohne Braut.\n\n";

			strings.bridePart2 =
					"Einige Wochen später, glaubte er, dass sie es sich sicher anders überlegt hatte und entschied sein Leben als Single weiterzuführen. " +
							"Einige Jahre später wischte eine Putzfrau den Staub im Dachgeschoss des Gebäudes, indem der Hochzeitsempfang statt gefunden hatte. " +
							"Sie erblickte einen alten Koffer und öffnete ihn: darin fand sie einem verrotteten Körper.\n\n";

			// German bride part 3 continues the sentence that ends part 2, so the two parts read
			// correctly only when shown in order.
			strings.bridePart3 =
					"Jenen der Braut, die wahrscheinlich im Koffer verschlossen blieb, nachdem sie sich in ihm versteckte. " +
							"Ob sie erstickte oder aushungerte ist nicht bekannt, aber ihr Gesicht wurde in einem Schrei gefroren.";


			strings.scubaName = "Tauchtod";
			strings.scubaPart1 =
					"In einem durchgebrannten Waldteil Kaliforniens fand die Feuerwehr eine Leiche im kompletten Taucheranzug mit Tauchflasche, Flossen und Tauchmaske. " +
							"Die Obduktion verriet, dass die Person an massiven inneren Verletzungen und nicht an Brandwunden, wie zunächst angenommen, verstarb. " +
							"Die Zahnunterlagen bestätigten diese Annahme.\n\n";

			strings.scubaPart2 =
					"Während der Ermittlung zur Frage wie der Verunglückte in den Waldbrand geriet, fanden die Ermittler heraus, dass der Mann während des Waldbrandes einen Tauchgang, rund 20 Meilen vom Waldbrand entfernt, machte. " +
							"Die Gerüchte bestätigten sich, denn der Tauchpunkt war genau da, wo die Hubschrauberflotte sehr große Behälter in den Ozean geworfen hatte, um sie zu füllen. " +
							"Das Wasser in den Behältern, mit dieser besonderen zusätzlichen Zutat, wurde dann dazu verwendet, besser gesagt geleert, um den Waldbrand zu löschen.";

			// Slot 1 is filled only after the whole German object is complete, matching the
			// English handling of slot 0.
			locales[1] = strings;
		} else {
			// Mirrors the English fallback: "de" when noFallback is true, otherwise null for any
			// language other than "de", including "en".
			locales[1] = noFallback ? "de" : null;
		}

		// The array always has length 2 whatever the input, so callers may index 0 and 1 without
		// bounds checks; when a null language throws, nothing is returned.
		return locales;
	}
}// end StoryStrings
