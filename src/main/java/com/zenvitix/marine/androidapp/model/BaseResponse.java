/*
 * Base envelope for web service replies that carries a list of errors and is saved in the
 * background. While saveByWS runs, isSavedByWS reports true, so subclass code called during that
 * save can tell it apart from other saves.
 */
package com.zenvitix.marine.androidapp.model;

import com.solsafen.bkdroid.data.DataEnvelope;
import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.parser.Parser;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;

import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class BaseResponse extends DataEnvelope {

    private static final String TAG = "BaseResponse";

    private List<Error> mErrorList = Collections.emptyList();

    /**
     * True only during the call to super.saveByWS and reset right after it.
     */
    private boolean mSavedByWS = false;

    @Override
    public boolean shouldSaveInBackground() {
        return true;
    }

    @Override
    public void saveByWS() {
        mSavedByWS = true;
        super.saveByWS();
        mSavedByWS = false;
    }

    protected boolean isSavedByWS() {
        return mSavedByWS;
    }

    public boolean hasError() {
        return !mErrorList.isEmpty();
    }

    public List<Error> getErrorList() {
        return mErrorList;
    }

    @JsonProperty("errors")
    public void setErrorList(List<Error> errorList) {
        // Null is replaced by an empty list, so hasError and callers iterating getErrorList never
        // meet null.
        this.mErrorList = errorList != null ? errorList : Collections.<Error>emptyList();
    }
    
    @Override
    protected DatabaseHelper getHelper() {
        return (DatabaseHelper) super.getHelper();
    }

    /**
     * Returns at once. A new thread parses the empty JSON object "{}" into this object's runtime
     * class, then discards the result and any ParsingException.
     */
    @SuppressWarnings({"unused", "UnusedDeclaration"})
    public <TResult> void prepareParser(final Parser<TResult> parser) {

        final Class<TResult> resultClass = (Class<TResult>) getClass();

        // Create a dummy thread that parses an empty object of the given class
        new Thread() {
            @Override
            public void run() {
                try {
                    parser.parse(resultClass, "{}");
                } catch (ParsingException e) {
                    // Ignore it;
                }
            }
        }.start();
    }
}
