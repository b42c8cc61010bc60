/*
 * Abstract base of webservice results, holding the generation date string, two durations in
 * seconds, an error flag and the server name, while subclasses add the contenu payload. The
 * timestamp helpers turn these into epoch milliseconds, parsing dateGene with a shared formatter
 * and adding durations to the current clock.
 */
package network.result;

import java.util.TimeZone;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class LCMResult implements Serializable {

    private static final long serialVersionUID = -1989747892659011530L;

    //region variables
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    protected String dateGene;
    protected long timeLifeValid;
    protected long timeNoRecheck;
    protected boolean err;
    protected String serv;
    //endregion

    //region Constructors
    public LCMResult() {
        // The formatter is static, so every construction resets the same shared instance to Paris
        // time, and dateGene is read as Paris local time whatever the device zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
    }
    //endregion
    @Override
    public String toString() {
        return "LCMResult{" +
                "dateGene='" + dateGene + '\'' +
                ", titmeLifeValide=" + timeLifeValid +
                ", timeNoRecheck=" + timeNoRecheck +
                ", err=" + err +
                ", serv='" + serv + '}';
    }

    //region Getters
    public long getDateGeneTimestamp() throws ParseException {
        // Expects dateGene in the form yyyy-MM-dd HH:mm:ss; any other shape throws ParseException.
        final Date date = simpleDateFormat.parse(dateGene);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return date.getTime();
    }

    public long getTimeLifeValideTimestamp() throws ParseException {
        // Counted from the moment of the call, not from dateGene: timeLifeValid 86400 gives now
        // plus 86,400,000 ms, one day ahead.
        return System.currentTimeMillis() + (getTimeLifeValid()*1000L);
    }

    public long getTimeNoRecheckTimestamp() throws ParseException {
        // Same rule: timeNoRecheck 900 gives now plus 900,000 ms.
        return System.currentTimeMillis() + (getTimeNoRecheck()*1000L);
    }

    public String getDateGene() {
        return dateGene;
    }

    public String getServ() {
        return serv;
    }

    public long getTimeLifeValid() {
        return timeLifeValid;
    }

    public long getTimeNoRecheck() {
        return timeNoRecheck;
    }

    public boolean isErr() {
        return err;
    }
    //endregion

    //region Setters
    public void setDateGene(String dateGene) {
        this.dateGene = dateGene;
    }

    public void setErr(boolean err) {
        this.err = err;
    }

    public void setServ(String serv) {
        this.serv = serv;
    }

    public void setTimeLifeValid(long titmeLifeValide) {
        this.timeLifeValid = titmeLifeValide;
    }

    public void setTimeNoRecheck(long timeNoRecheck) {
        this.timeNoRecheck = timeNoRecheck;
    }
    //endregion
}
