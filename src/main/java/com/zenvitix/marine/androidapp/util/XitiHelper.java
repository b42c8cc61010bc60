/*
 * A single lazily created instance forwards page and action tags to XitiTagger, adding the
 * language tag from LanguageUtil and the same parameter map to every call. The static helpers
 * build action names for alert and favorite additions or removals before tagging them.
 */
package com.zenvitix.marine.androidapp.util;

import com.solsafen.bkdroid.stats.xiti.XitiTagger;

import java.util.HashMap;

public class XitiHelper {
	
	private HashMap<String, Object> mParameters = new HashMap<String, Object>();

	private XitiHelper(){
		
	}
	
	private static class XitiHelperHolder {
		private static final XitiHelper INSTANCE = new XitiHelper();
	}

	public static XitiHelper getInstance() {
		return XitiHelperHolder.INSTANCE;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	public void tagPage(String pageName){
		XitiTagger.getInstance().tagPage( LanguageUtil.getTagLangXiti(), pageName, mParameters );
	}
	
	public void tagAction(String pageName){
		XitiTagger.getInstance().tagAction( LanguageUtil.getTagLangXiti(), XitiTagger.ActionType.ACTION, pageName, mParameters );
	}

	private static String getXitiString(boolean isDelete){
		return isDelete ? "suppression" : "ajout";
	}

	/**
	 * With isDel true, number 12 and name port, this tags "alertes::suppression::12_port".
	 */
	public static void callXitiTagAlertes(String numEntite, String nomEntite, boolean isDel) {
		getInstance().tagAction(String.format( "alertes::%s::%s_%s",
				getXitiString(isDel),
				numEntite, nomEntite));
	}

	/**
	 * All eight category codes RechercheEntiteEnvelope passes to generateFavorite have a case
	 * here; a code with no case returns without tagging. Example: 42, not a deletion, 12, port
	 * tags "favoris::ajout::spot_kitesurf::12_port".
	 */
	public static void callXitiTagFavorite(int result, String numEntite, String nomEntite, boolean isDel){
		String typeEntite = "";
		switch ( result ) {
			case 15:
				typeEntite = "bulletin_cotier";
				break;
			case 24:
				typeEntite = "carte_cotiere";
				break;
			case 13:
				typeEntite = "abord_de_port";
				break;
			case 29:
				typeEntite = "plan_d_eau";
				break;
			case 40000001:
				typeEntite = "bouee";
				break;
			case 14:
				typeEntite = "spot_windsurf";
				break;
			case 42:
				typeEntite = "spot_kitesurf";
				break;
			case 17:
				typeEntite = "spot_surf";
				break;
			case 40:
				typeEntite = "semaphore";
				break;
			default:
				return;
		}
		getInstance().tagAction(String.format("favoris::%s::%s::%s_%s",
				getXitiString(isDel),
				typeEntite, numEntite,nomEntite));
	}
}
