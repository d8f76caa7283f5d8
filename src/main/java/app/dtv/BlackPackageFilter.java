/*
 * Keeps an XML list of package names and adds the calling app's package to it. loadFilters reads
 * the packagename attribute of each FilterActivity element into entries. saveFilters writes a list
 * back under a resources root. addToBlacklist chains the two on one fixed file and writes only
 * when the package is new. Loading never throws: a missing file gives an empty list, and a read or
 * parse error gives the entries read so far.
 */
package app.dtv;

import android.content.Context;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class BlackPackageFilter {
    /**
     * One list element; packageName may be null when the element had no packagename attribute.
     */
    public static class FilterEntry {
        public String packageName;

        public FilterEntry(String packageName) {
            super();
            this.packageName = packageName;
        }
    }

    /**
     * Reads the whole file, checks it and rewrites it; an IOException on save is discarded, so the
     * caller gets no signal of failure.
     */
    public static void addToBlacklist(Context context) {
        ArrayList<FilterEntry> entries = loadFilters("/data/hdtv/blackpackagefilter.xml");
        FilterEntry addingEntry = new FilterEntry(context.getPackageName());
        boolean contained = false;
        for (FilterEntry entry : entries) {
            // The match ignores case, so com.Example.App and com.example.app count as the same
            // package; an entry with a null name never matches.
            if (addingEntry.packageName.equalsIgnoreCase(entry.packageName)) {
                contained = true;
                break;
            }
        }
        // The file is rewritten only when the package is absent, so repeated calls leave it
        // unchanged.
        if (!contained) {
            entries.add(addingEntry);
            try {
                saveFilters(entries, "/data/hdtv/blackpackagefilter.xml");
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    public static ArrayList<FilterEntry> loadFilters(String fileName) {
        ArrayList<FilterEntry> filters = new ArrayList<FilterEntry>();
        XmlPullParser parser = Xml.newPullParser();
        FileInputStream in = null;
        try {
            File file = new File(fileName);
            // A missing file is not an error; it yields an empty list, and saveFilters can later
            // create the file.
            if (!file.exists()) {
                return filters;
            }
            in = new FileInputStream(file);
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // Only FilterActivity start tags count; the resources root and any other
                    // element are skipped, at any depth.
                    if ("FilterActivity".equals(name)) {
                        String packageName = parser.getAttributeValue(null, "packagename");
                        FilterEntry entry = new FilterEntry(packageName);
                        filters.add(entry);
                    }
                }
                // next() moves to the following event; a parse error exits the loop and keeps the
                // entries gathered so far.
                eventType = parser.next();
            }
            in.close();

        } catch (XmlPullParserException e) {
        } catch (IOException e) {
        } finally {
            // Closes the stream on the failure paths; after a normal read it was already closed
            // above.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return filters;
    }

    /**
     * Overwrites the file with the full list, so callers must pass every entry to keep, not just
     * new ones.
     */
    public static void saveFilters(List<FilterEntry> filters, String fileName) throws IOException {
        File file = new File(fileName);
        // A new file is made readable by everyone; an existing file keeps its permissions.
        if (!file.exists()) {
            file.createNewFile();
            file.setReadable(true, false);
        }
        // The stream is opened before the try, so a failure to open propagates with nothing to
        // close, while the finally below closes it even if serializing throws.
        FileOutputStream out = new FileOutputStream(file);
        try {

        XmlSerializer serializer = Xml.newSerializer();

        serializer.setOutput(out, "UTF-8");

        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, "resources");
        for (FilterEntry filter : filters) {
            serializer.startTag(null, "FilterActivity");
            // A null name is written as an element without the attribute, which loads back as a
            // null entry.
            if (filter.packageName != null) {
                serializer.attribute(null, "packagename", filter.packageName);
            }
            serializer.endTag(null, "FilterActivity");
        }
        serializer.endTag(null, "resources");

        serializer.endDocument();

        out.flush();
        } finally {
            out.close();
        }
    }
}
