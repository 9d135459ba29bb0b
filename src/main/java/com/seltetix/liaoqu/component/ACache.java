/*
 * Static helpers that walk a file tree. One sums the file lengths and formats the total in
 * 1024-based units; the other deletes a tree depth-first.
 */
package com.seltetix.liaoqu.component;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存目录的大小与清理
 */
public class ACache {

    /**
     * 目录（或文件）的总大小，如 "0B"、"12.50KB"、"3.20MB"、"1.05GB"
     */
    public static String getCacheSize(File file) {
        return formatSize(getSize(file));
    }

    /**
     * 删除目录及其全部内容，全部删除成功时返回 true
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Deletion stops at the first child that cannot be deleted, leaving the
                    // remaining files and the directory itself in place.
                    if (!deleteDir(child)) {
                        return false;
                    }
                }
            }
        }
        // A plain file skips the loop and is deleted directly; null returns false.
        return dir != null && dir.delete();
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles() returns null for an unreadable directory, whose contents then count as 0.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // For example, 1536 bytes gives 1.50KB. Below 1024 the byte count is printed without
            // decimals. DecimalFormat uses the default locale's decimal separator.
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
