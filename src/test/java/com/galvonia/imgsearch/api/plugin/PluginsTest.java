/*
 * Exercises each search plugin offline. The URL builders get a term with a space and an ampersand,
 * to show the encoding and how a page number maps into the URL. The readers get hand-written
 * responses, to show which fields fill an Image and which entries are dropped. No Android runtime
 * is needed, so the class runs under the plain JUnit runner.
 */
package com.galvonia.imgsearch.api.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvonia.imgsearch.api.Query;
import com.galvonia.imgsearch.api.exception.ParsingFailed;
import com.galvonia.imgsearch.api.model.Image;
import com.galvonia.imgsearch.api.plugin.bing2.Bing2Reader;
import com.galvonia.imgsearch.api.plugin.bing2.Bing2UrlBuilder;
import com.galvonia.imgsearch.api.plugin.so.SoReader;
import com.galvonia.imgsearch.api.plugin.so.SoUrlBuilder;
import com.galvonia.imgsearch.api.plugin.twicsy.TwicsyJsonReader;
import com.galvonia.imgsearch.api.plugin.twicsy.TwicsyUrlBuilder;
import com.galvonia.imgsearch.api.plugin.twitpic.TwitpicJsonReader;
import com.galvonia.imgsearch.api.plugin.twitpic.TwitpicUrlBuilder;
import com.galvonia.imgsearch.api.plugin.yahoo.YahooServiceReader;
import com.galvonia.imgsearch.api.plugin.yahoo.YahooUrlBuilder;
import com.galvonia.imgsearch.api.reader.ImageServiceReader;

import java.util.List;

import org.junit.Test;

public class PluginsTest {

    /**
     * The space and the ampersand encode to + and %26, which every expected URL below checks.
     */
    private static final String TERM = "cats & dogs";

    private static void assertImage(Image image, String url, String tbUrl, String link, String description) {
        assertEquals(url, image.getUrl());
        assertEquals(tbUrl, image.getTbUrl());
        assertEquals(link, image.getLink());
        assertEquals(description, image.getDescription());
    }

    @Test
    public void buildersEncodeTheTermAndPage() {
        Bing2UrlBuilder bing = new Bing2UrlBuilder();
        // Both buildUrl forms are checked, since BaseUrlBuilder routes each one through the other.
        // Page 2 gives first=3, a Query at position 0 gives first=0, and hasMoreResults stays
        // false.
        assertEquals("https://www.bing.com/images/search?q=cats+%26+dogs&first=3", bing.buildUrl(TERM, 2));
        assertEquals("https://www.bing.com/images/search?q=cats+%26+dogs&first=0", bing.buildUrl(new Query(TERM, 0)));
        assertFalse(bing.hasMoreResults(1));
        // SoUrlBuilder maps page 1 to sn=2 and position 0 to sn=0.
        assertEquals("http://image.haosou.com/i?q=cats+%26+dogs&src=srp&sn=2", new SoUrlBuilder().buildUrl(TERM, 1));
        assertEquals("http://image.haosou.com/i?q=cats+%26+dogs&src=srp&sn=0", new SoUrlBuilder().buildUrl(new Query(TERM, 0)));
        // TwicsyUrlBuilder puts no page into its URL, and TwitpicUrlBuilder maps page 3 to page=1.
        assertEquals("http://api.twicsy.com/search?q=cats+%26+dogs", new TwicsyUrlBuilder().buildUrl(TERM, 0));
        assertEquals("http://api.twitpic.com/2/tags/show.json?tag=cats+%26+dogs&page=1", new TwitpicUrlBuilder().buildUrl(TERM, 3));
        // Bing2UrlBuilder keeps BaseUrlBuilder's buildSafeUrl, so the call must throw with exactly
        // "Not implemented"; fail() catches the case where nothing is thrown.
        try {
            bing.buildSafeUrl(TERM, 0);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Not implemented", e.getMessage());
        }
    }

    @Test
    public void bing2ReadsHtml() {
        // Each div carries the page and image URLs in an entity-escaped m attribute and the
        // thumbnail in src2. The third image URL starts with ftp, so that result is dropped, and
        // the two kept have no description.
        String html = "<div m=\"{surl:&quot;http://a.com/p1&quot;,imgurl:&quot;http://a.com/1.jpg&quot;}\"><img src2=\"http://t.com/1.jpg\" style=\"x\"></div>"
                + "<div m=\"{surl:&quot;http://b.com/p2&quot;,imgurl:&quot;http://b.com/2.jpg&quot;}\"><img src2=\"http://t.com/2.jpg\" style=\"x\"></div>"
                + "<div m=\"{surl:&quot;http://c.com/p3&quot;,imgurl:&quot;ftp://c.com/3.jpg&quot;}\"><img src2=\"http://t.com/3.jpg\" style=\"x\"></div>";
        List<Image> images = new Bing2Reader(html).getImages();
        assertEquals(2, images.size());
        assertImage(images.get(0), "http://a.com/1.jpg", "http://t.com/1.jpg", "http://a.com/p1", null);
        assertImage(images.get(1), "http://b.com/2.jpg", "http://t.com/2.jpg", "http://b.com/p2", null);
    }

    @Test
    public void soReadsTheInitDataOfAPage() {
        String page = "<script>window.initData = {\"list\":[{\"a\":\"Cat\",\"b\":\"http://a.com/p1\",\"c\":\"http://t.com/1.jpg\"},"
                + "{\"a\":\"Dog\",\"b\":\"http://b.com/p2\",\"c\":\"http://t.com/2.jpg\"},{\"a\":\"Broken\",\"b\":\"http://c.com\",\"c\":\"ftp://x\"}]};</script>";
        List<Image> images = new SoReader(page).getImages();
        assertEquals(2, images.size());
        assertImage(images.get(0), "http://t.com/1.jpg", "http://t.com/1.jpg", "http://a.com/p1", "Cat");
        assertImage(images.get(1), "http://t.com/2.jpg", "http://t.com/2.jpg", "http://b.com/p2", "Dog");
        assertEquals(0, new SoReader("<script>var nothing = {};</script>").getCount());
    }

    @Test
    public void twicsyReadsTheResults() {
        // img, thumb and url fill the image, thumbnail and link, and the extra id field is
        // ignored. The third entry has no http image and no thumb, so it is dropped and two images
        // remain, although count says 3.
        String json = "{\"count\":3,\"results\":[{\"img\":\"http://i.com/1.jpg\",\"url\":\"http://tw.com/1\",\"thumb\":\"http://i.com/1t.jpg\",\"id\":5},"
                + "{\"img\":\"http://i.com/2.jpg\",\"url\":\"http://tw.com/2\",\"thumb\":\"http://i.com/2t.jpg\"},{\"img\":\"\",\"url\":\"http://tw.com/3\"}]}";
        List<Image> images = new TwicsyJsonReader(json).getImages();
        assertEquals(2, images.size());
        assertImage(images.get(0), "http://i.com/1.jpg", "http://i.com/1t.jpg", "http://tw.com/1", null);
        assertImage(images.get(1), "http://i.com/2.jpg", "http://i.com/2t.jpg", "http://tw.com/2", null);
    }

    @Test
    public void twitpicReadsTheImages() {
        // All three URLs are built from short_id, under show/large, show/thumb and the bare path,
        // and message becomes the description. The entry without short_id is skipped.
        String json = "{\"tag\":\"cats\",\"images\":[{\"short_id\":\"abc\",\"message\":\"First\"},{\"message\":\"No id\"},{\"short_id\":\"def\",\"message\":\"Second\"}]}";
        List<Image> images = new TwitpicJsonReader(json).getImages();
        assertEquals(2, images.size());
        assertImage(images.get(0), "http://twitpic.com/show/large/abc", "http://twitpic.com/show/thumb/abc", "http://twitpic.com/abc", "First");
        assertImage(images.get(1), "http://twitpic.com/show/large/def", "http://twitpic.com/show/thumb/def", "http://twitpic.com/def", "Second");
    }

    @Test
    public void yahooAnswersNothing() {
        // YahooUrlBuilder answers null for both URL forms and YahooServiceReader holds no images,
        // so this plugin yields nothing.
        YahooUrlBuilder builder = new YahooUrlBuilder();
        assertNull(builder.buildUrl(TERM, 0));
        assertNull(builder.buildSafeUrl(TERM, 0));
        assertFalse(builder.hasMoreResults(0));
        ImageServiceReader reader = new YahooServiceReader();
        assertTrue(reader.getImages().isEmpty());
        assertEquals(0, reader.getCount());
    }

    /**
     * The body is read in the constructor, so an empty body throws ParsingFailed right there,
     * before getImages is ever called.
     */
    @Test(expected = ParsingFailed.class)
    public void anEmptyBodyFails() {
        new TwitpicJsonReader("");
    }
}
