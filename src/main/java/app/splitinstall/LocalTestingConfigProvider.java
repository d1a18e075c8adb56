/*
 * Supplies a local-testing configuration read from local_testing_config.xml inside a directory
 * obtained from another provider. It returns null when that provider gives no directory,
 * LocalTestingConfig.EMPTY when the file is absent or reading fails with an IO, XML or runtime
 * error, and the parsed configuration otherwise. The root element is checked here, and reading
 * split-install-errors is handed to LocalTestingConfigParser through SplitInstallErrorsHandler.
 */
package app.splitinstall;

import internal.Logger;
import app.inject.Provider;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;

import splitinstall.local.LocalTestingConfig;
import splitinstall.local.LocalTestingConfigParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import parsing.SplitInstallErrorsHandler;

public final class LocalTestingConfigProvider implements Provider {
    public final Provider fileProvider;

    public LocalTestingConfigProvider(Provider fileProvider) {
        this.fileProvider = fileProvider;
    }

    @Override
    public final Object get() {
        File file = (File) this.fileProvider.get();
        // A missing directory yields null rather than EMPTY, so callers can tell "no location"
        // apart from "no config file".
        if (file == null) {
            return null;
        }
        Logger logger = LocalTestingConfigParser.LOGGER;
        File configFile = new File(file, "local_testing_config.xml");
        if (!configFile.exists()) {
            return LocalTestingConfig.EMPTY;
        }
        try {
            FileReader fileReader = new FileReader(configFile);
            try {
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(fileReader);
                LocalTestingConfigParser localTestingConfigParser = new LocalTestingConfigParser(parser);
                while (true) {
                    int next = localTestingConfigParser.parser.next();
                    // In XmlPullParser, 3 is END_TAG and 1 is END_DOCUMENT, so the loop stops at
                    // the first closing tag or at end of input.
                    if (next == 3 || next == 1) {
                        break;
                    }
                    if (localTestingConfigParser.parser.getEventType() == 2) {
                        String name = localTestingConfigParser.parser.getName();
                        // Any other root name aborts parsing, and the exception is caught below,
                        // which yields EMPTY.
                        if (!name.equals("local-testing-config")) {
                            throw new XmlPullParserException(String.format("Expected '%s' tag but found '%s'.", "local-testing-config", name), localTestingConfigParser.parser, null);
                        }
                        // The handler is built with this same parser object, so it continues from
                        // the parser's current position.
                        localTestingConfigParser.expectTag("split-install-errors", new SplitInstallErrorsHandler(localTestingConfigParser));
                    }
                }
                aegon.chrome.net.ConfigBuilder builder = localTestingConfigParser.parsedConfig;
                builder.p(Collections.unmodifiableMap(builder.r()));
                LocalTestingConfig config = builder.q();
                fileReader.close();
                return config;
            } catch (Throwable error) {
                try {
                    fileReader.close();
                } catch (Throwable closeError) {
                    try {
                        Class.forName("java.lang.Throwable").getDeclaredMethod("addSuppressed", Class.forName("java.lang.Throwable")).invoke(error, closeError);
                    } catch (Exception ignored) {
                    }
                }
                throw error;
            }
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            LocalTestingConfigParser.LOGGER.warn("%s can not be parsed, using default. Error: %s", "local_testing_config.xml", e.getMessage());
            // Malformed input gives the same EMPTY result as a missing file.
            return LocalTestingConfig.EMPTY;
        }
    }
}
