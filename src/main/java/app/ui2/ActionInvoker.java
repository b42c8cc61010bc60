/*
 * Wraps one deferred action as a no-argument function. The variant field picks the branch, and
 * every branch but one casts argument to a fixed type, passes it to the Function1 in receiver and
 * returns Unit. Variant 4 instead drives an HTTP/2 reader over a connection until input ends, then
 * closes both. OfferItemContent builds variant 0 to run the drawer selection callback for an
 * OfferType.
 */
package app.ui2;

import alerts.model.AlertFilter;
import app.editorial.ArticleItem;
import app.editorial.CodedLabel;
import app.units.OfferType;
import app.video.model.VideoItem;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;
import spot.SpotCategoryItem;
import user.profile.UserProfile;
import weather.Day;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    /**
     * Values 0 to 8 pick their own case; any other value falls to the UserProfile branch.
     */
    public final int variant;
    public final Object argument;
    public final Object receiver;

    /**
     * Callers must pass a variant that matches argument's type, or invoke throws
     * ClassCastException; variant 4 needs receiver to be an Http2Reader.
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
                Http2Connection connection = (Http2Connection) this.argument;
                Http2Reader reader = (Http2Reader) this.receiver;
                try {
                    // The first read passes true, which requires the peer's SETTINGS frame to come
                    // first. A false result means no preface arrived, and it becomes an
                    // IOException for the catch below.
                    if (!reader.nextFrame(true, connection.getReaderRunnable())) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Keeps reading until nextFrame returns false at end of input.
                    while (reader.nextFrame(false, connection.getReaderRunnable())) {
                    }
                } catch (IOException e) {
                    // Read or protocol failures close the connection and its streams with
                    // PROTOCOL_ERROR and keep the exception as the cause. The branch then returns
                    // normally instead of rethrowing.
                    connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    okhttp3.internal.Util.closeQuietly(reader);
                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    // Any other failure still closes the connection and reader before it
                    // propagates.
                    connection.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    okhttp3.internal.Util.closeQuietly(reader);
                    throw e;
                }
                // A clean end of input closes the connection with NO_ERROR and cancels open
                // streams.
                connection.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                okhttp3.internal.Util.closeQuietly(reader);
                return Unit.INSTANCE;
            // Passes only the article's ID, not the ArticleItem itself.
            case 5:
                ((Function1) this.receiver).invoke(((ArticleItem) this.argument).getId());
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

    public ActionInvoker(Http2Connection connection, Http2Reader reader) {
        this.variant = 4;
        this.argument = connection;
        this.receiver = reader;
    }
}
