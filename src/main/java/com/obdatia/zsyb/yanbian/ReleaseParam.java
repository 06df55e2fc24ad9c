/*
 * Plain data holders with getter and setter pairs. The outer class carries an int note type, a
 * title, detail text and a single string of attached files. The static nested ReleasePicVid pairs
 * an int file type with an image URL, and it shares no state with the outer class.
 */
package com.obdatia.zsyb.yanbian;

public class ReleaseParam {
    private int NoteType;
    private String Title;
    private String Detail;
    /**
     * The attached files are held as one String, not as a list of ReleasePicVid objects.
     */
    private String ApplyPersonNoteFiles;


    public int getNoteType() {
        return NoteType;
    }

    public void setNoteType(int noteType) {
        NoteType = noteType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }


    public String getApplyPersonNoteFiles() {
        return ApplyPersonNoteFiles;
    }

    public void setApplyPersonNoteFiles(String applyPersonNoteFiles) {
        ApplyPersonNoteFiles = applyPersonNoteFiles;
    }

    /**
     * Because it is static, a ReleasePicVid can be created without any ReleaseParam instance.
     */
    public static class ReleasePicVid {
        private int FileType;

        private String ImageUrl;


        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            FileType = fileType;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }
    }

}
