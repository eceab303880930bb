/*
 * Holds a built-in table of ad placement settings, picks one table per app by its package name,
 * and later looks entries up by placement id. initLocalDB replaces the static list adConfigs and
 * calls the single table method whose AppMarketHelper package constant matches; that method
 * appends ADData entries. getAdConfigByPos then scans that list without regard to case. Each
 * ADData parses its raw JSON, adds posId and eventName keys and stores the result, or stores null
 * when the JSON cannot be parsed. initLocalDB must run before any lookup, because until then
 * getAdConfigByPos returns null for every id.
 */
package com.brinedor.adJs;

import android.content.Context;

import com.brinedor.ad.StaticFlurryEvent;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppMarketHelper;

public class YTLocalDB
{
	/**
	 * Placement kinds. The int constructors of ADData index values() directly, so 0 is NONE and
	 * the table numbers 1 to 7 map in declaration order to WALL, CHARGE, FULL, GIFT, INTERSTITIAL,
	 * ICON and BANNER; for example, 5 becomes INTERSTITIAL. Reordering or inserting constants here
	 * changes the meaning of every table entry below.
	 */
	public enum ADType {
		/**
		 * Ordinal 0. Every table entry in this class passes a type from 1 to 7, so no entry
		 * resolves to NONE.
		 */
		NONE,
		WALL,
		CHARGE,
		FULL,
		GIFT,
		INTERSTITIAL,
		ICON,
		BANNER,
		
	}
	
	/**
	 * Three interstitial placement kinds, separate from ADType. Their ordinals do not line up with
	 * ADType, so an ADType_Inter ordinal cannot be passed to the int constructors as if it meant
	 * the same kind.
	 */
	public enum ADType_Inter {
		SAVE_INTER,
		ALBUM_INTER,
		MATERIAL_INTER
	}

	/**
	 * One placement entry: its id, its kind and the JSON text that consumers receive. All fields
	 * are public and can be reassigned after construction.
	 */
	public static class ADData {
		/**
		 * Compared without regard to case by getAdConfigByPos, and copied into the JSON under the
		 * "posId" key.
		 */
		public String posId;
		/**
		 * The int constructors resolve this from an ordinal, so after they finish it always holds
		 * one of the eight ADType constants.
		 */
		public ADType adType;
		/**
		 * After construction this holds the re-serialized JSON with posId and eventName added, or
		 * null when the input could not be parsed as a JSON object.
		 */
		public String adConfig;
		/**
		 * Builds an entry from (posId, ordinal, json). The ordinal lookup runs before the try
		 * block, so an index outside 0 to 7 throws ArrayIndexOutOfBoundsException out of the
		 * constructor instead of producing an entry with a null config.
		 */
		public ADData(String _posId,int _type,String _adConfig)
		{
			posId = _posId;
			// For example, _type 2 gives ADType.values()[2], which is CHARGE.
			adType = ADType.values()[_type];
			adConfig = _adConfig;
			
			
			// Parses the text, adds two top-level keys and serializes it again. put replaces any
			// existing posId or eventName key, so the constructor arguments always win. For posId
			// "posA", the result gains "posId":"posA" and "eventName":"local_posA".
			try {
				JSONObject jsonObject = new JSONObject(adConfig);
				jsonObject.put("posId", posId);
				jsonObject.put("eventName", "local_"+posId);
				adConfig = jsonObject.toString();
				
			} catch (Throwable e) {
				// Any failure, such as malformed text or text that is not a JSON object, leaves
				// posId and adType set but drops the config completely. Consumers must therefore
				// check adConfig for null. The error is printed and passed to
				// StaticFlurryEvent.logThrowable instead of propagating.
				adConfig = null;
				e.printStackTrace();
				StaticFlurryEvent.logThrowable(e);
			}
			
		}
		
		/**
		 * Takes the enum directly, so no ordinal lookup can throw. It differs from the int forms
		 * in the event name, which uses the constant's name instead of the posId: ADType.GIFT
		 * gives "local_GIFT". A null _type only fails at adType.name() inside the try, so it ends
		 * with adConfig set to null rather than an exception.
		 */
		public ADData(String _posId,ADType _type,String _adConfig)
		{
			posId = _posId;
			adType = _type;
			adConfig = _adConfig;
			
			
			// Tags the JSON the same way as the first constructor: parse it, add posId and
			// eventName, serialize it again.
			try {
				JSONObject jsonObject = new JSONObject(adConfig);
				jsonObject.put("posId", posId);
				jsonObject.put("eventName", "local_"+adType.name());
				adConfig = jsonObject.toString();
				
			} catch (Throwable e) {
				// On failure the entry keeps its id and kind but carries no config; the error is
				// printed and logged.
				adConfig = null;
				e.printStackTrace();
				StaticFlurryEvent.logThrowable(e);
			}
			
		}
		
		/**
		 * Same behaviour as the (String, int, String) constructor, with the ordinal given first.
		 * Every table method below calls this form. For example, (7, "posB", json) resolves to
		 * BANNER and sets eventName to "local_posB".
		 */
		public ADData(int _type,String _posId,String _adConfig)
		{
			posId = _posId;
			// An ordinal outside 0 to 7 throws here, before the try. Inside a table method, that
			// exception escapes to the catch in initLocalDB, and the rest of that table is not
			// added.
			adType = ADType.values()[_type];
			adConfig = _adConfig;
			
			
			// Adds posId and an eventName built from posId to the JSON; a parse error is caught
			// below and nulls the config.
			try {
				JSONObject jsonObject = new JSONObject(adConfig);
				jsonObject.put("posId", posId);
				jsonObject.put("eventName", "local_"+posId);
				adConfig = jsonObject.toString();
				
			} catch (Throwable e) {
				adConfig = null;
				e.printStackTrace();
				StaticFlurryEvent.logThrowable(e);
			}
			
		}
		
	};
	
	
	/**
	 * Process-wide table, null until initLocalDB first runs. Each call then installs a fresh list,
	 * the table methods append to it, and getAdConfigByPos only reads it.
	 */
	private static ArrayList<ADData> adConfigs = null;
	/**
	 * Rebuilds the table for the running app. It clears and drops the old list, installs a new
	 * empty one, then compares the package name without regard to case against each
	 * AppMarketHelper constant in turn. Only the first matching branch runs. If nothing matches,
	 * the list stays empty and every later lookup returns null.
	 */
	public static void initLocalDB(Context context) {
		try {
			// A repeated call discards the previous entries. ADData objects already returned by
			// getAdConfigByPos stay usable, because only the list is cleared, not the entries.
			if (adConfigs != null) {
				adConfigs.clear();
				adConfigs = null;
			}
			
			// The list is installed before the package checks, so a null context or a table method
			// that throws still leaves a non-null list, possibly empty or partly filled.
			adConfigs = new ArrayList<ADData>();
			
			// Branches are tested top to bottom, so if two constants ever held the same package
			// name, only the earlier branch's table would load.
			if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.horoscopePackage)) {
				initWantuLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.fileManagerPackage)) {
				initInstamagLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.horoscopeLegacyPackage)) {
				initPipLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.fotoBeautyPackage)) {
				initInstabeautyLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.selfiePlusPackage)) {
				initMakeupLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.selfiePlusAltPackage)) {
				initSelfieplusLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.paintLabPackage)) {
				initPaintLabLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.selfieMakeupPackage)) {
				initFaceSwapLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.photoCollagePackage)) {
				initPhotoCollageLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.coolArtPackage)) {
				initCoolArtLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.snapFiltersPackage)) {
				initSnapFiltersLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.enStylePackage)) {
				initEnstyleLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.videoFaceEmojiPackage)) {
				initLiveEmojiLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.liveEmojiPackage)) {
				initLiveEmojiNewLocalDB();
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.auraCamPackage)) {
				initAuraCamLocalDB();	
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.mirrorgramPackage)) {
				
				initMirrorgramLocalDB();	
			}
			else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.cartoonCamPackage)) {
				
				initCartoonCamLocalDB();	
			}
		} catch (Throwable e) {
			e.printStackTrace();
			StaticFlurryEvent.logThrowable(e);
		}
	}
	
	/**
	 * Table for the horoscopePackage branch, with twelve entries: six of kind 1 (WALL), then one
	 * each of kinds 2 to 7. Each JSON has an "adConfig" object whose per-source objects carry
	 * level, mid and rate, plus an "api" member. Here "api" is an empty array, except in the last
	 * two entries, where it is an object holding an empty "offer" array.
	 */
	private static void initWantuLocalDB() {
		
		adConfigs.add(new ADData(1,"pos57348200272dd","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"11327\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5799f447e0003","{\"adConfig\":{\"fb\":{\"level\":0,\"mid\":\"\",\"rate\":80},\"du\":{\"level\":100,\"mid\":\"13955\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57a057666c719","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59087c38c8e29","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597081ca32fb1","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597f2266542cb","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos5735b3a08c77e","{\"adConfig\":{\"du\":{\"level\":0,\"mid\":\"10966\",\"rate\":100},\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{\"requestType\":1}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos5775e32a2f2ec","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"12400\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos5775e32a499d3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos5786281aa8ec0","{\"adConfig\":{\"fb\":{\"level\":80,\"mid\":\"\",\"rate\":100},\"fbecpm2\":{\"level\":90,\"mid\":\"\",\"rate\":100},\"fbecpm\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos5780a322e5178","{\"adConfig\":{\"fb\":{\"level\":0,\"mid\":\"\",\"rate\":0},\"du\":{\"level\":100,\"mid\":\"12306\",\"rate\":100}},\"api\":{\"offer\":[]}}"));
		adConfigs.add(new ADData(7,"pos577f8077493f9","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"12304\",\"rate\":100}},\"api\":{\"offer\":[]}}"));
	}
	
	/**
	 * Table for the fileManagerPackage branch, with seven entries: three of kind 1, then one each
	 * of kinds 2, 5, 6 and 7. It has no FULL or GIFT entry.
	 */
	private static void initInstamagLocalDB() {
		adConfigs.add(new ADData(1,"pos573be9d63c74f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"11211\",\"rate\":0},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59353028ea556","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59cc6b4d9db7a","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos573bea0748526","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10965\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57835423de793","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57835423d43aa","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"12334\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57835423a7b98","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"12335\",\"rate\":100}},\"api\":{\"offer\":[]}}"));
	}
	
	/**
	 * Table for the horoscopeLegacyPackage branch, with nine entries: three of kind 1, then one
	 * each of kinds 2 to 7. Two of the WALL entries include an empty "meta" object next to their
	 * sources.
	 */
	private static void initPipLocalDB() {
		adConfigs.add(new ADData(1,"pos5742cb3603bc7","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10753\",\"rate\":0},\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos58f7628537add","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos595a3074ba46e","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577e46b21843b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10937\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos5775e3ea263c3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"12403\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos5775e3ea4069a","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos578707b08a475","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos578707b0ab264","{\"adConfig\":{\"fb\":{\"level\":0,\"mid\":\"\",\"rate\":0},\"du\":{\"level\":0,\"mid\":\"12402\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos578707b0b4f82","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"12401\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the fotoBeautyPackage branch, with eleven entries: seven of kind 1, then one each
	 * of kinds 2, 5, 6 and 7. The first five WALL entries carry a "meta" object with a "reqmode"
	 * number, copied through unchanged by ADData.
	 */
	private static void initInstabeautyLocalDB() {
		adConfigs.add(new ADData(1,"pos5742cb35e4183","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10751\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{\"reqmode\":5}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5954d6b25e8dc","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{\"reqmode\":5}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos594bb9d078db1","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{\"reqmode\":4}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos594bb9d12aada","{\"adConfig\":{\"fbecpm\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{\"reqmode\":4}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos594bb9d150160","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{\"reqmode\":4}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5935302803180","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5975db894f180","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577e46b1edb20","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10961\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57874f1ce2f05","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57874f1d1402f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"12429\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57874f1d1f0d8","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"12428\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the selfiePlusPackage branch, with eight entries. The kind 1 entries are not
	 * contiguous: three come first, and two more follow the ICON entry. Insertion order only
	 * affects which entry a lookup finds first when ids repeat.
	 */
	private static void initMakeupLocalDB() {
		adConfigs.add(new ADData(1,"pos5742cb36111a5","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"11328\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos591d17a96b4ec","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos596effa0e8148","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577e46b22082c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10939\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57874ff426da9","{\"adConfig\":{\"fbecpm\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"fbecpm2\":{\"level\":90,\"mid\":\"\",\"rate\":100},\"fb\":{\"level\":80,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57874ff49b6fc","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"12431\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos58b95ef76e05d","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597b21c191aa3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the selfiePlusAltPackage branch, with ten entries: four of kind 1, then one each
	 * of kinds 2 to 7.
	 */
	private static void initSelfieplusLocalDB() {
		adConfigs.add(new ADData(1,"pos5742e18fa291c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"11744\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59353029f0db9","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57bd2e2d98fb4","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5981bb5e4c99c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577c8452169df","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"11710\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57751d75016a0","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"12294\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57751382e337e","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		// Unlike the other entries, this one's sources carry a "styles" array of type, lt and rt
		// objects in place of rate; ADData passes it through untouched.
		adConfigs.add(new ADData(5,"pos577e1b18df9d2","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"styles\":[{\"type\":\"native\",\"lt\":0,\"rt\":100},{\"type\":\"interstitial\",\"lt\":-1,\"rt\":0}]},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"styles\":[]}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos577f68c82e529","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"12295\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57de5416c9e67","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"12296\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the selfieMakeupPackage branch, with ten entries: four of kind 1, then one each of
	 * kinds 2 to 7.
	 */
	private static void initFaceSwapLocalDB() {
		adConfigs.add(new ADData(1,"pos574bc404e8e81","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"16276\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57bd2e2e1c7b2","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos595a30741a6c5","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5981bb5d945e1","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57bc33d39265e","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"18416\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos5775e53234799","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"16277\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos5775e5324ed06","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57bc33d315592","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57df5f3289a0d","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"18417\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57df5f32aafba","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"18418\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the paintLabPackage branch, with nine entries: five of kind 1, then one each of
	 * kinds 2, 5, 6 and 7. Several WALL entries include an empty "meta" object.
	 */
	private static void initPaintLabLocalDB() {
		adConfigs.add(new ADData(1,"pos57bc361659c8f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"14480\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos590c21aacbe09","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos58edccf7e2a76","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597081c9707b7","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos598d5fd9ddd3f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57bc361703891","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"16615\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57bc3616be110","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57c90c91da712","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"16614\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57df5f331d82a","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"16614\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the photoCollagePackage branch, with five entries: three of kind 1, one of kind 2
	 * and one of kind 5.
	 */
	private static void initPhotoCollageLocalDB() {
		adConfigs.add(new ADData(1,"pos5742cb361b305","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10803\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos593530293d04f","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos598d603f1e10f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57bc3511c701a","{\"adConfig\":{\"mopub\":{\"level\":100,\"mid\":\"YOUR_MOPUB_AD_UNIT_ID\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"10838\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57bc35110fe7b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the coolArtPackage branch, with eight entries: three of kind 1, then one each of
	 * kinds 2 to 6. It has no BANNER entry.
	 */
	private static void initCoolArtLocalDB() {
		adConfigs.add(new ADData(1,"pos57c8fd11c6e2c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17413\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5935302ab377f","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos598d600812c50","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57c8fd1332b81","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17416\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57c8fd12e68bd","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17414\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57bc3617d18d1","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57c8fd124ffbe","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57c8fd13148a4","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17415\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the enStylePackage branch, with nine entries: three of kind 1, then one each of
	 * kinds 2 to 7. No entry here lists more than two sources.
	 */
	private static void initEnstyleLocalDB() {
		adConfigs.add(new ADData(1,"pos57d7b1223d4df","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17906\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b123c67de","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b123e0d3b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57d7b122a863b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17970\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57d7b122c7db9","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17927\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57d7b122e0b6c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57d7b123a8f5c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57d7b1238cbfe","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17937\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57d7b12370621","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"17959\",\"rate\":100}},\"api\":[]}"));
	}

	/**
	 * Table for the snapFiltersPackage branch, with eleven entries: five of kind 1, then one each
	 * of kinds 2 to 7.
	 */
	private static void initSnapFiltersLocalDB() {
		adConfigs.add(new ADData(1,"pos57d7b1be7824c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17991\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5935302c5baed","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b1c034378","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b1c0511b9","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5981bb5e29ff3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57d7b1bf601e9","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17994\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57d7b1bf8008f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17992\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57d7b1bf9d6e6","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57d7b1c016294","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57d7b1bfd5b5f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"17993\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57d7b1bfbbe29","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"17995\",\"rate\":100}},\"api\":[]}"));
	}

	/**
	 * Table for the videoFaceEmojiPackage branch, with nine entries: three of kind 1, then one
	 * each of kinds 2 to 7.
	 */
	private static void initLiveEmojiLocalDB() {
		adConfigs.add(new ADData(1,"pos57d9164630a11","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"18001\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d91647714c7","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"18006\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d916478ff36","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57d91646a6f39","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"18005\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57d91646c5cd3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"18002\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57d91646e43e6","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57d9164752d32","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57d9164732047","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"18003\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57d916471223b","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"18004\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds nothing. On the liveEmojiPackage branch the list therefore stays empty, and
	 * getAdConfigByPos returns null for every id.
	 */
	private static void initLiveEmojiNewLocalDB() {
		
	}
	
	/**
	 * Table for the auraCamPackage branch, with six entries: one each of kinds 1, 2, 3, 5, 6 and
	 * 7. There is no GIFT entry.
	 */
	private static void initAuraCamLocalDB() {
		adConfigs.add(new ADData(1, "pos58256ed71ebce", "{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"65889\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos58256ed7ac8e0","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"65892\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos58256ed7d0241","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"65890\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos58256ed842b56","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos58256ed823c2b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"65894\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos58256ed7f39ea","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"66249\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Table for the mirrorgramPackage branch, with two entries: one WALL and one ICON, each with a
	 * single source.
	 */
	private static void initMirrorgramLocalDB() {
		adConfigs.add(new ADData(1, "pos586f6853ee5ba", "{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos586f685476e1d","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		
		
	}
	
	/**
	 * Table for the cartoonCamPackage branch, with four entries: one each of kinds 1, 2, 5 and 6.
	 */
	private static void initCartoonCamLocalDB() {
		adConfigs.add(new ADData(1,"pos58afd10821f54","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos58afd108d2c18","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos58afd10965232","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"ca-app-pub\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos58afd10941f54","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"\",\"rate\":100}},\"api\":[]}"));
		
	}
	
	/**
	 * Scans the shared table in insertion order and returns the first entry whose posId equals pos
	 * without regard to case. It returns null when the table is uninitialized, empty or has no
	 * match. The result is the stored object itself, so changing its public fields changes what
	 * later lookups see. For example, "POSA" finds an entry added as "posA".
	 */
	public static ADData getAdConfigByPos(String pos) {
		ADData adData = null;
		
		try {
			// Guards lookups made before initLocalDB, or after a branch that added nothing or
			// failed early.
			if (adConfigs != null && adConfigs.size() > 0) {
				for (int i = 0; i < adConfigs.size(); i++) {
					ADData _adData = adConfigs.get(i);
					// The entry's posId is the receiver, so a null pos is allowed:
					// equalsIgnoreCase(null) returns false, and the method ends up returning null.
					if (_adData.posId.equalsIgnoreCase(pos)) {
						adData = _adData;
						// The first match wins, so if an id appears twice, the entry added earlier
						// is returned.
						break;
					}
				}
			}
		} catch (Throwable e) {
			// Any failure during the scan is printed and logged, and the method returns null
			// instead of throwing.
			e.printStackTrace();
			StaticFlurryEvent.logThrowable(e);
		}
		
		return adData;
	}
	
	
	
}
