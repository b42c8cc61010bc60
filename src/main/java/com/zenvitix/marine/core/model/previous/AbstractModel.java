package com.zenvitix.marine.core.model.previous;

import com.solsafen.bkdroid.data.ManagedData;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.ws.AbordsDuPort;
import com.zenvitix.marine.core.model.previous.ws.CarteCotiere;
import com.zenvitix.marine.core.model.previous.ws.Kitesurf;
import com.zenvitix.marine.core.model.previous.ws.Pays;
import com.zenvitix.marine.core.model.previous.ws.PlanDEau;
import com.zenvitix.marine.core.model.previous.ws.PointObservation;
import com.zenvitix.marine.core.model.previous.ws.Surf;
import com.zenvitix.marine.core.model.previous.ws.Windsurf;
import com.zenvitix.marine.core.model.previous.ws.ZonesCotieres;

import java.util.ArrayList;
import java.util.List;

/**
 * Root model class to insert into local database
 */
public abstract class AbstractModel extends ManagedData implements Comparable<AbstractModel> {
	private static final String TAG = "AbstractModel";
	
	public static final String FIELD_ID = "_id";

	/** format of id field (idEtendu) */
	private static final String GENERATE_ID_FORMAT = "%s - %s";
	
	private static final String NUM_ENTITE_FORMAT = "%s - %d";
	
	/**
	 * Identifiant unique
	 */
	@DatabaseField(columnName = FIELD_ID, id = true)
	private String		mId;

	/** entity num used to build the local db id */
	private String		mNumEntite;
	
	/**
	 * Get the data number used to order models.
	 * 
	 * @return int
	 */
	public abstract int getNumData();
	
	/**
	 * Get a list of id field values
	 * @param pListObject
	 * @return
	 */
	public static <T extends AbstractModel> List<String> getListId(List<? extends AbstractModel> pListObject) {
		// A null list gives an empty list. The ids keep the input order.
		List<String> output = new ArrayList<String>();
		if (pListObject != null)
			for (AbstractModel object : pListObject) {
				output.add(object.getId());
			}
		return output;
	}
	
	/**
	 * Generate an ID from two parts.
	 */
	public final static String generateId(String pId, String pNumEntite) {
		// Example: generateId("12", "3") gives "12 - 3".
		return String.format(GENERATE_ID_FORMAT, pId, pNumEntite);
	}
	
	/**
	 * Get the entity num (idEntite - typeEntite)
	 * 
	 * @return String
	 */
	public final static String getNumEntite(String pIdEntite, int pNumEntite) {
		// Example: getNumEntite("12", 15) gives "12 - 15".
		return String.format(NUM_ENTITE_FORMAT, pIdEntite, pNumEntite);
	}
	
	/**
	 * Get the associated location object with given idEtendu and typeEntite.
	 * 
	 * @return AbstractModel
	 */
	public final static AbstractModel getAbstractModel(String pIdEntite, int pTypeEntite) {
		// Each listed type code picks the table to read. Any other code returns null without a
		// lookup.
		AbstractModel object = null;
		switch (pTypeEntite) {
			case 15:
				object = DatabaseHelper.get(ZonesCotieres.class, pIdEntite);
				break;
			case 13:
				object = DatabaseHelper.get(AbordsDuPort.class, pIdEntite);
				break;
			case 14:
				object = DatabaseHelper.get(Windsurf.class, pIdEntite);
				break;
			case 17:
				object = DatabaseHelper.get(Surf.class, pIdEntite);
				break;
			case 42:
				object = DatabaseHelper.get(Kitesurf.class, pIdEntite);
				break;
				
			case 40:
				object = DatabaseHelper.get(PointObservation.class, pIdEntite);
				break;
			case 24:
				object = DatabaseHelper.get(CarteCotiere.class, pIdEntite);
				break;
			case 29:
				object = DatabaseHelper.get(PlanDEau.class, pIdEntite);
				break;
			case -10:
				object =  DatabaseHelper.get(Pays.class, pIdEntite);
				break;		
				
			default:
				break;
		}
		return object;
	}
	
	/**
	 * Set the entity num and refresh the local db id.
	 * @param pNumEntite
	 */
	public void setNumEntite(String pNumEntite) {
		// Setting the entity num also overwrites the id, so any setId made earlier is lost.
		this.mNumEntite = pNumEntite;
		refreshId();
	}

	/**
	 * Refresh local db id from the entity num
	 */
	private void refreshId() {
		// The type part is always 0, so entity num "12" gives id "12 - 0".
		setId(getNumEntite(mNumEntite, 0));
	}
	
	// ======================================================
	// Default Getter/Setter
	// ======================================================
	
	/**
	 * Getter of mId
	 */
	@Override
	@JsonProperty("id")
	public String getId() {
		return mId;
	}
	/**
	 * Setter of mId
	 */
	@JsonProperty("id")
	public void setId(String pId) {
		this.mId = pId;
	}
	
	/**
	 * Call the database to load model object data.
	 * @return boolean
	 */
	public boolean loadFromDB() {return true;}
	
	// ======================================================
	// Overidden methods
	// ======================================================
	
	/**
	 * Overriding of equals method.
	 */
	@Override
	public boolean equals(Object o) {
		// Equality follows compareTo, which uses the data number and the current-language name,
		// not the id.
		return (o instanceof AbstractModel && compareTo((AbstractModel) o) == 0) ? true : false;
	}
	
	/**
	 * Overriding of hashCode method.
	 */
	@Override
	public int hashCode() {
		// Follows equals: models that compare equal share the same data number.
		return getNumData();
	}
}
