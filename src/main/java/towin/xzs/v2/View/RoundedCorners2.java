/*
 * A Glide bitmap transformation that rounds corners with a fixed radius. It can centre-crop to the
 * requested output size first. Equality, hash code and disk cache key all combine the radius and
 * the crop flag, so Glide's memory and disk caches keep results with different settings apart.
 */
package towin.xzs.v2.View;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCorners2 extends BitmapTransformation {
    /**
     * The same ID string as Glide's own rounded-corners class; the extra byte written in
     * updateDiskCacheKey is what keeps the disk keys distinct.
     */
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    private static final byte[] ID_BYTES;
    private final int roundingRadius;
    private final boolean isCenterCrop;

    public RoundedCorners2(int roundingRadius,boolean isCenterCrop) {
        // A radius of zero or below throws IllegalArgumentException.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
        this.isCenterCrop = isCenterCrop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if(isCenterCrop){
            // Cropping first puts the rounded corners on the final outWidth by outHeight bounds.
            // Without the crop they sit on the source bitmap's own corners.
            return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool,toTransform,outWidth,outHeight), this.roundingRadius);
        }else{
            return TransformationUtils.roundedCorners(pool, toTransform, this.roundingRadius);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCorners2) {
            RoundedCorners2 other = (RoundedCorners2)o;
            return this.roundingRadius == other.roundingRadius && this.isCenterCrop == other.isCenterCrop;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Both fields are folded into the hash so that it agrees with equals.
        return Util.hashCode(-569625254, Util.hashCode(this.isCenterCrop, Util.hashCode(this.roundingRadius)));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Written as four bytes in ByteBuffer's default big-endian order.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(this.roundingRadius).array();
        messageDigest.update(radiusData);
        // One trailing byte for the crop mode keeps these keys apart from Glide's RoundedCorners.
        messageDigest.update((byte) (this.isCenterCrop ? 1 : 0));
    }

    static {
        // CHARSET comes from Glide's Key interface, which BitmapTransformation implements.
        ID_BYTES = ID.getBytes(CHARSET);
    }
}
