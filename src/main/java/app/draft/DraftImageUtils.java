/*
 * Reads and writes image files in the app's internal files directory, and adds two small view
 * helpers. The outer class's static methods forward to one shared DraftHelper instance, which does
 * the work. Drafts go in the uz_draft_path folder: existing images are copied there under a
 * millisecond-stamped name, and bitmaps are saved there as PNGs. saveToCacheMemory writes a
 * drawable under uz_logo_maker at the same relative path that resolveHeaderPath builds. The toast
 * throttle keeps its state in the static lastToastTime, which all callers share.
 */
package app.draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


public final class DraftImageUtils {


    /**
     * Single instance behind every static wrapper below. The marker constructor only calls the
     * no-argument one.
     */
    public static final DraftHelper helper = new DraftHelper(null);

    public static final String getAssetDirectory() {
        return assetDirectory;
    }

    /**
     * Public and mutable, so any caller can change what both getAssetDirectory methods return.
     */
    public static String assetDirectory = "assets/lablecat/";

    public static final class DraftHelper {

        public DraftHelper() {
        }

        public DraftHelper(DefaultConstructorMarker marker) {
            this();
        }

        public static final void enableView(View view) {
            view.setEnabled(true);
        }

        /**
         * Builds filesDir/uz_logo_maker/<headerPath> without checking that the file exists. For a
         * relative path with a folder, such as "h/a.png", this is the file saveToCacheMemory
         * writes for that same path.
         */
        public final String resolveHeaderPath(Context context, String headerPath) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(headerPath, "headerPath");
            return getDorraTraDir(context) + "/" + headerPath;
        }

        /**
         * Copies an existing image into filesDir/uz_draft_path and returns the copy's absolute
         * path. It returns null if the source is missing or any open, read or write fails,
         * including a folder that could not be created. For example, photo.jpg is copied as
         * "copy_" plus the 18-character stamp plus "photo.jpg", with no separator.
         */
        public final String copyToDraftPath(Context context, String originalImagePath) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
            context.getCacheDir();
            File fromFile = new File(originalImagePath);
            if (!fromFile.exists()) {
                return null;
            }
            String draftPath = getFilesDirPath(context);
            File toFile = new File(draftPath, "/uz_draft_path");
            String imageName = fromFile.getName();

            // The date and time down to the millisecond name each copy, so a later copy does not
            // overwrite an earlier one.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());


            // The draft directory is created if no draft has been saved yet.
            toFile.mkdirs();
            File cache = new File(toFile, "copy_" + timeStamp + imageName);
            // Both streams close on every exit, including the return at end of input. Data moves
            // 1024 bytes at a time until read returns -1.
            try (FileInputStream fileInputStream = new FileInputStream(fromFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(cache)) {
                byte[] buf = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buf);
                    if (read == -1) {
                        return cache.getAbsolutePath();
                    }
                    fileOutputStream.write(buf, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * The stamp only goes down to the second, so two drafts saved within the same second get
         * the same name and the later write replaces the earlier file.
         */
        public final String createDraftFileName() {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            return "draft_" + timeStamp + ".png";
        }

        /**
         * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn at its intrinsic
         * size into a new ARGB_8888 bitmap, and a drawable with no intrinsic size reports -1,
         * which createBitmap rejects with an exception.
         */
        public final Bitmap drawableToBitmap(Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
                Canvas canvas = new Canvas(bitmap);
                // The drawable's bounds stay changed after this call.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            Intrinsics.checkNotNull(bitmap);
            return bitmap;
        }

        public final String getDorraTraDir(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return context.getFilesDir().getPath() + "/uz_logo_maker";
        }

        public final String getFilesDirPath(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String path = context.getFilesDir().getPath();
            Intrinsics.checkNotNullExpressionValue(path, "context.filesDir.path");
            return path;
        }

        public final String getAssetDirectory() {
            return DraftImageUtils.getAssetDirectory();
        }

        /**
         * Saves the bitmap as a lossless PNG draft and returns its absolute path. Any exception,
         * including the null check failing when the folder could not be made, gives an empty
         * string instead.
         */
        public final String saveBitmapAsDraft(Context context, Bitmap bitmap) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            try {
                String filesDirPath = getFilesDirPath(context);
                File directory = new File(filesDirPath, "/uz_draft_path");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File imageFile = null;
                // Checked again because mkdirs can fail. In that case imageFile stays null and the
                // null check below throws into the catch.
                if (directory.exists()) {
                    String imageName = createDraftFileName();
                    imageFile = new File(directory, imageName);
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                }
                Intrinsics.checkNotNull(imageFile);
                String absolutePath = imageFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "imageFile!!.absolutePath");
                return absolutePath;
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Writes the drawable as a PNG to filesDir/uz_logo_maker/<parent of path>/<name of path>.
         * A null drawable still creates or truncates the file and leaves it empty. A path with no
         * parent folder fails the null check with an exception that escapes, because only
         * IOException is caught.
         */
        public final void saveToCacheMemory(Context context, String path, Drawable drawable) {
            Bitmap bitmap;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNull(path);
            File file = new File(path);
            String parent = file.getParent();
            String imageName = file.getName();
            if (drawable != null) {
                bitmap = drawableToBitmap(drawable);
            } else {
                bitmap = null;
            }
            String dorraTraDir = getDorraTraDir(context);
            File cacheDirectory = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDirectory, "context.cacheDir");

            Intrinsics.checkNotNull(parent);
            File subDir = new File(dorraTraDir, parent);
            if (!subDir.exists()) {

                Log.d("TAG", "saveInCacheMemory: create new APth");
                subDir.mkdirs();
            }
            if (subDir.exists()) {
                try {

                    Log.d("TAG", "saveInCacheMemory: create image");
                    File imageFile = new File(subDir, imageName);
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    fileOutputStream.close();
                } catch (IOException e) {

                    Log.d("TAG", "saveInCacheMemory: eeerrrrrooooorrrrr");
                    e.printStackTrace();
                }
            }
        }

        /**
         * Shows the toast only when more than 2500 ms have passed since the last one shown, and
         * lastToastTime starts at 0, so the first call shows. Dropped calls leave the time alone:
         * if a toast shows at t, a call at t+2000 is dropped and one at t+2600 shows.
         */
        public final void showThrottledToast(Context context, String message) {
            if (new Date().getTime() - DraftImageUtils.getLastToastTime() > 2500) {
                DraftImageUtils.setLastToastTime(new Date().getTime());
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The view stays disabled, and so ignores clicks, until the callback posted on it
         * re-enables it 1000 ms later.
         */
        public final void disableViewBriefly(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.setEnabled(false);
            view.postDelayed(() -> enableView(view), 1000);
        }



    }

    public static boolean cacheEnabled = true;
    /**
     * Milliseconds since the epoch at which the last throttled toast was shown, set through
     * setLastToastTime.
     */
    public static long lastToastTime;
    public static boolean debugEnabled = true;

    /**
     * From here on, each static method forwards its arguments unchanged to helper.
     */
    public static final String resolveHeaderPath(Context context, String headerPath) {
        return helper.resolveHeaderPath(context, headerPath);
    }

    public static final String saveDraftBitmap(Context context, Bitmap bitmap) {
        return helper.saveBitmapAsDraft(context, bitmap);
    }


    public static final Bitmap drawableToBitmap(Drawable drawable) {
        return helper.drawableToBitmap(drawable);
    }

    public static final void showThrottledToast(Context context, String message) {
        helper.showThrottledToast(context, message);
    }

    public static final void disableViewBriefly(View view) {
        helper.disableViewBriefly(view);
    }

    public static final long getLastToastTime() {
        return lastToastTime;
    }

    public static final void setLastToastTime(long timestamp) {

        lastToastTime = timestamp;
    }

    public static final void saveToCacheMemory(Context context, String path, Drawable drawable) {
        helper.saveToCacheMemory(context, path, drawable);
    }
}
