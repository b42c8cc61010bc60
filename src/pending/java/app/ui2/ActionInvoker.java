package app.ui2;

import alerts.model.AlertFilter;
import app.editorial.ArticleItem;
import app.editorial.CodedLabel;
import app.units.OfferType;
import app.video.model.VideoItem;
import jv.m_2;
import jv.q_2;
import spots.SpotCategoryItem;
import user.profile.UserProfile;
import weather.Day;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    public final int variant;
    public final Object argument;
    public final Object receiver;

    /**
     * Variants 0-3 and 5-8 pass argument to the Function1 receiver. Any other value falls to
     * default and expects a UserProfile.
     */
    public ActionInvoker(Function1 function1, int i, Object obj) {
        this.variant = i;
        this.receiver = function1;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.receiver).invoke((OfferType) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.receiver).invoke((Day) this.argument);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.receiver).invoke((AlertFilter) this.argument);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.receiver).invoke((List) this.argument);
                return Unit.INSTANCE;
            case 4:
                // Reads frames until the stream ends, then closes the connection.
                m_2 connection = (m_2) this.argument;
                q_2 reader = (q_2) this.receiver;
                try {
                    // If the first read does not yield the SETTINGS preface, this is handled like
                    // any other read failure.
                    if (!reader.o(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.o(false, this)) {
                    }
                } catch (IOException e) {
                    connection.o(2, 2, e);
                    dv.b_2.d(reader);
                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    connection.o(3, 3, null);
                    dv.b_2.d(reader);
                    throw e;
                }
                // This is reached only when the reads end without an exception. dv.b_2.d(reader)
                // runs on all three paths.
                connection.o(1, 9, null);
                dv.b_2.d(reader);
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.receiver).invoke(((ArticleItem) this.argument).id);
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.receiver).invoke((CodedLabel) this.argument);
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.receiver).invoke((VideoItem) this.argument);
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.receiver).invoke((SpotCategoryItem) this.argument);
                return Unit.INSTANCE;
            default:
                ((Function1) this.receiver).invoke((UserProfile) this.argument);
                return Unit.INSTANCE;
        }
    }

    public ActionInvoker(m_2 connection, q_2 reader) {
        this.variant = 4;
        this.argument = connection;
        this.receiver = reader;
    }
}
