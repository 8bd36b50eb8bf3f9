/*
 * Represents one vocabulary entry (spelling, phonetic, meaning, example sentence with translation,
 * audio name) plus a study count and stage that can be changed, and carries it between components
 * as a Parcel. equals and hashCode depend only on id, so two Words with the same id but different
 * text compare equal. writeToParcel and the Parcel constructor must keep the same field order.
 * Null strings are written as empty strings and null numbers as 0, so after a round trip they come
 * back as those values, not as null.
 */
package com.renrenix.junior1.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Word implements Parcelable {
	/**
	 * The framework looks this static field up by name to unparcel Words; WordCreator delegates to
	 * the Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new WordCreator();
	private Integer id;
	private String word;
	private String phonetic;
	private String meaning;
	private String example;
	private String exampleTranslation;
	private String audio;
	private Integer studyCount;
	private Integer stage;

	public final Integer getId() {
		return this.id;
	}

	public final void setStudyCount(Integer studyCount) {
		this.studyCount = studyCount;
	}

	public final String getWord() {
		return this.word;
	}

	public final void setStage(Integer stage) {
		this.stage = stage;
	}

	public final String getPhonetic() {
		return this.phonetic;
	}

	public final String getMeaning() {
		return this.meaning;
	}

	public final String getExample() {
		return this.example;
	}

	public final String getExampleTranslation() {
		return this.exampleTranslation;
	}

	public final Integer getStudyCount() {
		return this.studyCount;
	}

	public final Integer getStage() {
		return this.stage;
	}

	public final String getAudio() {
		return audio;
	}

	public Word() {

	}

	public Word(Integer id, String word, String phonetic, String meaning,
			String example, String exampleTranslation, String audio,
			Integer count, Integer stage) {
		this.id = id;
		this.word = word;
		this.phonetic = phonetic;
		this.meaning = meaning;
		this.example = example;
		this.exampleTranslation = exampleTranslation;
		this.audio = audio;
		this.studyCount = count;
		this.stage = stage;
	}

	public Word(Parcel parcel) {
		this.id = parcel.readInt();
		this.word = parcel.readString();
		this.phonetic = parcel.readString();
		this.meaning = parcel.readString();
		this.example = parcel.readString();
		this.exampleTranslation = parcel.readString();
		this.audio = parcel.readString();
		this.studyCount = parcel.readInt();
		this.stage = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Word other = (Word) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is id's hash plus 31, or 31 for a null id. For example, id 7 gives 7 + 31 = 38.
		// It stays consistent with equals because both use id alone.
		int result = id == null ? 0 : id.hashCode();
		result += 31;
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null id is written as 0, so the unparceled copy has id 0 rather than null.
		dest.writeInt(id == null ? 0 : id);
		dest.writeString(word == null ? "" : word);
		dest.writeString(phonetic == null ? "" : phonetic);
		dest.writeString(meaning == null ? "" : meaning);
		dest.writeString(example == null ? "" : example);
		dest.writeString(exampleTranslation == null ? "" : exampleTranslation);
		dest.writeString(audio == null ? "" : audio);
		dest.writeInt(studyCount == null ? 0 : studyCount);
		dest.writeInt(stage == null ? 0 : stage);
	}
}
