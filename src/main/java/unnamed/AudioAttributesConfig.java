/*
 * Holds four integer audio settings (content type, flags, usage and allowed capture policy) as an
 * immutable value and converts them on demand to a platform AudioAttributes. Values are set on the
 * mutable Builder, and build() copies them into a new instance. Equality and hashing compare all
 * four fields, while the converted platform object is created on the first request and then
 * reused.
 */
package unnamed;

import android.media.AudioAttributes;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Attributes for audio playback, convertible to platform {@link AudioAttributes}.
 */
public final class AudioAttributesConfig{

  /** Builder for {@link AudioAttributesConfig}. */
  public static final class Builder {

    private int contentType;
    private int flags;
    private int usage;
    private int allowedCapturePolicy;

    /**
     * A fresh builder starts at content type 0, flags 0, usage 1 and capture policy 1, and DEFAULT
     * is built from exactly these values.
     */
    public Builder() {
      contentType = 0;
      flags = 0;
      usage = 1;
      allowedCapturePolicy = 1;
    }

    /** See {@link android.media.AudioAttributes.Builder#setContentType}. */
    public Builder setContentType(int contentType) {
      this.contentType = contentType;
      return this;
    }

    /** See {@link android.media.AudioAttributes.Builder#setFlags}. */
    public Builder setFlags(int flags) {
      this.flags = flags;
      return this;
    }

    /** See {@link android.media.AudioAttributes.Builder#setUsage}. */
    public Builder setUsage(int usage) {
      this.usage = usage;
      return this;
    }

    /**
     * See {@link android.media.AudioAttributes.Builder#setAllowedCapturePolicy}.
     */
    public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
      this.allowedCapturePolicy = allowedCapturePolicy;
      return this;
    }

    /** Creates an {@link AudioAttributesConfig} instance. */
    public AudioAttributesConfig build() {
      // Each call creates a separate instance from the current values, so the builder can be
      // changed or reused afterwards without affecting instances already built.
      return new AudioAttributesConfig(contentType, flags, usage, allowedCapturePolicy);
    }
  }

  /**
   * A default instance built from a fresh {@link Builder}.
   */
  public static final AudioAttributesConfig DEFAULT = new Builder().build();

  /** The content type. */
  public final int contentType;
  /** The audio flags. */
  public final int flags;
  /** The usage. */
  public final int usage;
  /** The allowed capture policy. */
  public final int allowedCapturePolicy;

  /**
   * Cached result of toAudioAttributes; it is null until the first call and is left out of equals
   * and hashCode.
   */
  @Nullable private AudioAttributes attributes;

  private AudioAttributesConfig(
      int contentType,
      int flags,
      int usage,
      int allowedCapturePolicy) {
    this.contentType = contentType;
    this.flags = flags;
    this.usage = usage;
    this.allowedCapturePolicy = allowedCapturePolicy;
  }

  /**
   * Returns {@link android.media.AudioAttributes} equivalent to this instance.
   */
  @RequiresApi(21)
  public AudioAttributes toAudioAttributes() {
    // The platform object is built once and stored, so later calls return that same object.
    if (this.attributes == null) {
      AudioAttributes.Builder builder =
          new AudioAttributes.Builder()
              .setContentType(contentType)
              .setFlags(flags)
              .setUsage(usage);
      // The platform builder's capture-policy setter is available only from API 29, so on older
      // devices the stored policy is not carried over.
      if (android.os.Build.VERSION.SDK_INT >= 29) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
      }
      this.attributes = builder.build();
    }
    return attributes;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    AudioAttributesConfig other = (AudioAttributesConfig) o;
    return this.contentType == other.contentType
        && this.flags == other.flags
        && this.usage == other.usage
        && this.allowedCapturePolicy == other.allowedCapturePolicy;
  }

  /**
   * Folds the four fields into the hash with multiplier 31 from seed 17; for DEFAULT (0, 0, 1, 1)
   * the steps give 527, 16337, 506448 and then 15699889.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + contentType;
    result = 31 * result + flags;
    result = 31 * result + usage;
    result = 31 * result + allowedCapturePolicy;
    return result;
  }
}
