/*
 * Holds an alert message with a numeric id, its text and an int type. Gson can read it through the
 * type tokens, by default matching the JSON keys MessageId, Message and Type to the field names.
 * Android components can pass it between them as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package net.milevik.lib.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AlertMessage implements Parcelable {


    private long MessageId;
    private String Message;
    /**
     * The two-argument and one-argument constructors set this to 1, and the no-argument
     * constructor leaves it at 0.
     */
    private int Type;
    public long getMessageId() {
        return MessageId;
    }

    public void setMessageId(long messageId) {
        MessageId = messageId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }


    public static AlertMessage build(long messageId, String message) {
        return new AlertMessage(messageId, message);
    }

    public AlertMessage(long messageId, String message) {
        this.MessageId = messageId;
        this.Message = message;
        this.Type = 1;
    }

    /**
     * Leaves MessageId 0, Message null and Type 0 until the setters fill them.
     */
    public AlertMessage() {

    }

    /**
     * Sets both the id and the type to 1, so build(1, text) gives the same field values.
     */
    public AlertMessage(String message) {
        this.MessageId = 1;
        this.Message = message;
        this.Type = 1;
    }

    public AlertMessage(long messageId, String message, int type) {
        this.MessageId = messageId;
        this.Message = message;
        this.Type = type;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type after erasure, so passing
     * getListType() to Gson's fromJson gives a List<AlertMessage> rather than raw maps.
     */
    public static Type getObjectType() {
        return new TypeToken<AlertMessage>() {
        }.getType();
    }

    public static Type getListType() {
        return new TypeToken<List<AlertMessage>>() {
        }.getType();
    }

    /**
     * Changes this object in place and returns it for chaining; no copy is made.
     */
    public AlertMessage changeType(int type) {
        this.Type = type;
        return this;
    }
    public final static Parcelable.Creator<AlertMessage> CREATOR = new Parcelable.Creator<AlertMessage>() {
        @Override
        public AlertMessage createFromParcel(Parcel parcel) {
            return new AlertMessage(parcel);
        }

        @Override
        public AlertMessage[] newArray(int size) {
            return new AlertMessage[size];
        }
    };

    /**
     * Reads long, string, then int, which is the exact order writeToParcel writes them; changing
     * either side alone would misread the fields.
     */
    protected AlertMessage(final Parcel parcel) {
        super();
        this.MessageId = parcel.readLong();
        this.Message = parcel.readString();
        this.Type = parcel.readInt();
    }

    public void writeToParcel(final Parcel parcel, final int mask) {
        parcel.writeLong(this.MessageId);
        parcel.writeString(this.Message);
        parcel.writeInt(this.Type);
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
