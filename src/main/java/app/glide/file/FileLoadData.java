/*
 * Wraps a File as a Glide resource that returns the same File object.
 */
package app.glide.file;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileLoadData extends SimpleResource<File> {
    public FileLoadData(File model) {
        super(model);
    }
}
