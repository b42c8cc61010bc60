/*
 * Represents one search result with a name. Results sort by name, and lists show them by name
 * through toString. generateFavorite turns a result into a Favorites entry, using the inherited id
 * as the entity number.
 */
package com.zenvitix.marine.androidapp.model.ws;

import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.local.Favorites;

import org.codehaus.jackson.annotate.JsonProperty;

public class RechercheEntite extends AbstractModel {

	private static final String TAG = "RechercheEntite";
	public static final int NUM_DATA = -11;
	
	/* ==== datas to export ==== */
	public static final String FIELD_NAME = "nom";

	/**
	 * This field carries no DatabaseField annotation, so ORMLite does not persist the name.
	 */
	private String mName;

	@JsonProperty("nom")
	public void setName(String name) {
		this.mName = name;
	}


	public String getName() {
		return mName;
	}
	
	/**
	 * The caller supplies the entity type because a search result does not store one.
	 */
	public Favorites generateFavorite(int typeEntite) {
		Favorites fav = new Favorites();
		fav.setNumEntite(getId());
		fav.setLabel(mName);
		fav.setDefaultNameEntite(mName);
		fav.setTypeEntite(typeEntite);
		return fav;
	}

	@Override
	public String toString() {
		return mName;
	}
    
	@Override
	public int getNumData() {
		return NUM_DATA;
	}

	@Override
	public int compareTo(AbstractModel another) {
		int compare;
		if(another instanceof RechercheEntite
		   && mName != null) {
			compare = mName.compareTo(((RechercheEntite)another).getName());
		} else {
			compare = (getNumData()-another.getNumData());
		}
    	return compare;
	}
}
