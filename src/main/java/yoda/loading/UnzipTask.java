/*
 * Callable that unpacks a zip into the folder that LoadingCacheManager.getFile gives for the zip's
 * file name, and returns that folder. Any existing folder is deleted first. Success needs
 * GameUtils.unzipFile to report true, the folder to exist and its size to be above zero; otherwise
 * the failure is logged and YodaException 125002 is thrown.
 */
package yoda.loading;

import app.util2.GameUtils;
import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import com.kwai.yoda.bridge.YodaException;
import java.io.File;
import java.util.concurrent.Callable;

public final class UnzipTask implements Callable<File>
{
    public final File zipFile;

    @Override
    public File call() throws YodaException
    {
        // The zip's file name serves as the cache key, so a zip stored under its md5 unpacks into
        // that md5's folder.
        File file = LoadingCacheManager.getFile(zipFile.getName());
        if (file.exists())
        {
            // Removing old contents first keeps leftovers from an earlier unpack from passing the
            // size check below.
            com.kwai.frog.game.combus.utils.FileUtils.deleteFile(file);
        }
        if (!GameUtils.unzipFile(zipFile.getAbsolutePath(), file.getAbsolutePath()) ||
                !file.exists() || com.kwai.frog.game.combus.utils.FileUtils.getSize(file) <= 0)
        {
            BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Unzip ").append(zipFile.getName())
                    .append(" fail.").toString());
            throw new YodaException(125002,
                    "Unzip package fail.");
        }
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Unzip ").append(zipFile.getName())
                .append(" success.").toString());
        return file;
    }

    public UnzipTask(File zipFile)
    {
        this.zipFile = zipFile;
    }

}
