/*
 * Stores a key and a JSON string as an ORMLite row whose integer id the database generates. The
 * same object can also be passed between Android components as a Parcelable or written with Java
 * serialization. The parcel writer and the CREATOR reader handle the three fields in the same
 * order, so both must change together.
 */
package com.obdatia.zsyb.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdatia.zsyb.db.dao.InteractionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "InteractionData", daoClass = InteractionDao.class)
public class InteractionData implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IndexId is public and generated on insert, so a new object holds 0 until the database
     * assigns its id.
     */
    @DatabaseField(generatedId = true)
    public int IndexId;

    @DatabaseField
    private String Key;

    @DatabaseField
    private String json;

    public int getIndexId() {
        return IndexId;
    }

    public void setIndexId(int indexId) {
        IndexId = indexId;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in the order IndexId, Key, json, and createFromParcel reads them in
        // that order; a mismatch would shift values into the wrong fields.
        parcel.writeInt(IndexId);
        parcel.writeString(Key);
        parcel.writeString(json);

    }

    public static Parcelable.Creator<InteractionData> getCreator() {
        return CREATOR;
    }

    public static final Parcelable.Creator<InteractionData> CREATOR = new Parcelable.Creator<InteractionData>() {
        @Override
        public InteractionData[] newArray(int size) {
            return new InteractionData[size];
        }

        @Override
        public InteractionData createFromParcel(Parcel source) {
            InteractionData data = new InteractionData();
            data.IndexId = source.readInt();
            data.Key = source.readString();
            data.json = source.readString();

            return data;
        }
    };

}
