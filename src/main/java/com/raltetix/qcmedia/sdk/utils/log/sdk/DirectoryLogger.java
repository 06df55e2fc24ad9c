/*
 * Logs into a fixed folder but rebuilds the file name from the base name on every write through
 * LogFormatter.buildFileName, so entries can move to a new file between writes without
 * reconfiguring.
 */
package com.raltetix.qcmedia.sdk.utils.log.sdk;

import java.io.File;

import com.raltetix.qcmedia.sdk.utils.file.FileUtils;

/**
 * 每次写入时根据基础文件名重新生成日志文件路径
 */
public class DirectoryLogger extends FileLogger {

    private String dirPath;
    private String fileName;

    @Override
    public void configure(String folder, String name, int level, int maxFileSize, int maxDirSize, boolean shrink, LogFilter filter) {
        this.dirPath = folder;
        this.fileName = name;
        // Passes an initial built name so filePath is non-empty, which enables logging and gives
        // the queued shrink a path.
        super.configure(dirPath,LogFormatter.buildFileName(fileName), level, maxFileSize, maxDirSize, shrink, filter);
    }

    @Override
    void writeLog(String log) {
        this.filePath = dirPath + File.separator + LogFormatter.buildFileName(fileName);
        FileUtils.appendToFile(log, this.filePath);
    }
}
