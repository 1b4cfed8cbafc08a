/*
 * Decodes one subtitle sample in one of two modes chosen by the constructor. Mode 0 parses bitmap
 * subtitle segments into the DecoderState's SubtitleState. It then draws each positioned region of
 * the current page onto a reusable bitmap and cuts that region out as an image cue. Mode 1 reads
 * MP4 WebVTT boxes into text cues. In mode 0 the parsed segments persist between calls, so
 * regions, cluts and objects from earlier samples stay usable until a reset or a new page
 * composition clears them.
 */
package app.subtitle;

import Hf.x_2;

import O2.z_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o7.e_2;

import u2.l_2;

public final class CueDecoder extends h3.a_2 {
    /**
     * 0 selects segment decoding and is set by the one-argument constructor; 1 selects WebVTT box
     * parsing. f treats every value other than 0 as WebVTT.
     */
    public final int mode;
    public final Object state;

    /**
     * The first two values read by w() from the first initialization byte array go to
     * DecoderState, so initializationData must hold at least one byte array.
     */
    public CueDecoder(List initializationData) {
        super();
        this.mode = 0;
        l_2 parsableBitArray = new l_2((byte[]) initializationData.get(0));
        int width = parsableBitArray.w();
        int height = parsableBitArray.w();
        this.state = new DecoderState(width, height);
    }

    public CueDecoder() {
        super();
        this.mode = 1;
        this.state = new l_2();
    }

    /**
     * Returns the decoded cues wrapped in I5.d_2; the reset flag is only looked at in mode 0.
     */
    @Override
    public final h3.b_2 f(int size, boolean reset, byte[] data) throws h3.d_2 {
        Object stateObject = this.state;
        switch (this.mode) {
            case 0:
                DecoderState decoderState = (DecoderState) stateObject;
                if (reset) {
                    // After a reset the stored page is null, so nothing renders until a page
                    // composition with a non-zero state arrives.
                    SubtitleState resetState = decoderState.state;
                    ((SparseArray) resetState.regions).clear();
                    ((SparseArray) resetState.clut).clear();
                    ((SparseArray) resetState.objects).clear();
                    ((SparseArray) resetState.displayDefs).clear();
                    ((SparseArray) resetState.objectDefs).clear();
                    resetState.displayWindow = null;
                    resetState.pageComposition = null;
                }
                decoderState.getClass();
                z_2 bitReader = new z_2(size, data);
                SubtitleState subtitleState = decoderState.state;
                // Each segment starts with the sync byte 15.
                while (bitReader.b() >= 48 && bitReader.i(8) == 15) {
                    // The 48-bit minimum in the loop test covers this six-byte header: the sync
                    // byte, the type byte, the 16-bit page id and the 16-bit length. segmentEnd is
                    // where the reader is realigned after the switch.
                    int segmentType = bitReader.i(8);
                    int pageId = bitReader.i(16);
                    int dataLength = bitReader.i(16);
                    int segmentEnd = dataLength + bitReader.f();
                    // If the declared payload is longer than what remains, the reader skips
                    // everything left, so the loop test fails and parsing stops.
                    if (dataLength * 8 > bitReader.b()) {
                        u2.b_2.C();
                        bitReader.s(bitReader.b());
                    } else {
                        DisplayDefinition displayDefinition = null;
                        switch (segmentType) {
                            // A page composition for any other page id is ignored.
                            case 16:
                                if (pageId != subtitleState.pageId) {
                                    break;
                                } else {
                                    x_2 previousComposition = (x_2) subtitleState.pageComposition;
                                    bitReader.i(8);
                                    int version = bitReader.i(4);
                                    int compositionState = bitReader.i(2);
                                    bitReader.s(2);
                                    // Two header bytes come before the region list and each entry
                                    // takes six bytes, so a length of 14 gives two regions.
                                    int remaining = dataLength - 2;
                                    SparseArray regionPositions = new SparseArray();
                                    while (remaining > 0) {
                                        int regionId = bitReader.i(8);
                                        bitReader.s(8);
                                        int regionX = bitReader.i(16);
                                        int regionY = bitReader.i(16);
                                        remaining -= 6;
                                        regionPositions.put(regionId, new RegionPosition(regionX, regionY));
                                    }
                                    x_2 composition = new x_2(regionPositions, version, compositionState, 7);
                                    // A non-zero state starts a new page and drops regions, cluts
                                    // and objects; the ancillary maps are kept. State 0 replaces
                                    // the page only when a page is already stored and its T
                                    // differs from the new version.
                                    if (compositionState != 0) {
                                        subtitleState.pageComposition = composition;
                                        ((SparseArray) subtitleState.regions).clear();
                                        ((SparseArray) subtitleState.clut).clear();
                                        ((SparseArray) subtitleState.objects).clear();
                                    } else if (previousComposition != null && previousComposition.T != version) {
                                        subtitleState.pageComposition = composition;
                                    }
                                    break;
                                }
                            // A region composition is ignored until a page composition for this
                            // page has been stored.
                            case 17:
                                x_2 page = (x_2) subtitleState.pageComposition;
                                if (pageId == subtitleState.pageId && page != null) {
                                    int regionId = bitReader.i(8);
                                    bitReader.s(4);
                                    boolean fillBackground = bitReader.h();
                                    bitReader.s(3);
                                    int width = bitReader.i(16);
                                    int height = bitReader.i(16);
                                    bitReader.i(3);
                                    int depth = bitReader.i(3);
                                    bitReader.s(2);
                                    int clutId = bitReader.i(8);
                                    int pixel8 = bitReader.i(8);
                                    int pixel4 = bitReader.i(4);
                                    int pixel2 = bitReader.i(2);
                                    bitReader.s(2);
                                    // Ten fixed bytes come before the object list. Each object
                                    // entry takes six bytes, and two more for object types 1 and
                                    // 2, so 24 bytes hold one type-0 object and one type-1 object.
                                    int remaining = dataLength - 10;
                                    SparseArray regionObjects = new SparseArray();
                                    while (remaining > 0) {
                                        int objectId = bitReader.i(16);
                                        int objectType = bitReader.i(2);
                                        bitReader.i(2);
                                        int horizontal = bitReader.i(12);
                                        bitReader.s(4);
                                        int vertical = bitReader.i(12);
                                        remaining -= 6;
                                        if (objectType == 1 || objectType == 2) {
                                            bitReader.i(8);
                                            bitReader.i(8);
                                            remaining -= 2;
                                        }
                                        regionObjects.put(objectId, new CueOffset(horizontal, vertical));
                                    }
                                    RegionComposition region = new RegionComposition(regionId, fillBackground, width, height, depth, clutId, pixel8, pixel4, pixel2, regionObjects);
                                    SparseArray regions = (SparseArray) subtitleState.regions;
                                    // When the stored page's U is 0, the offsets of the earlier
                                    // region with this id are copied into the new one. For an
                                    // object id found in both, the old offset overwrites the new
                                    // one.
                                    if (page.U == 0) {
                                        RegionComposition existing = (RegionComposition) regions.get(region.id);
                                        if (existing != null) {
                                            for (int position = 0; position < existing.objects.size(); position++) {
                                                int key = existing.objects.keyAt(position);
                                                CueOffset offset = (CueOffset) existing.objects.valueAt(position);
                                                region.objects.put(key, offset);
                                            }
                                        }
                                    }
                                    regions.put(region.id, region);
                                    break;
                                } else {
                                    break;
                                }
                            // Cluts for the page go into clut and those for the ancillary id into
                            // displayDefs. The page id is tested first, so it wins if both ids are
                            // equal.
                            case 18:
                                if (pageId == subtitleState.pageId) {
                                    Clut clut = DecoderState.readClut(bitReader, dataLength);
                                    ((SparseArray) subtitleState.clut).put(clut.id, clut);
                                    break;
                                } else if (pageId == subtitleState.ancillaryId) {
                                    Clut clut = DecoderState.readClut(bitReader, dataLength);
                                    ((SparseArray) subtitleState.displayDefs).put(clut.id, clut);
                                    break;
                                } else {
                                    break;
                                }
                            // Objects are split between objects and objectDefs in the same way,
                            // again with the page id taking precedence.
                            case 19:
                                if (pageId == subtitleState.pageId) {
                                    ObjectDef objectDef = DecoderState.readObject(bitReader);
                                    ((SparseArray) subtitleState.objects).put(objectDef.id, objectDef);
                                    break;
                                } else if (pageId == subtitleState.ancillaryId) {
                                    ObjectDef objectDef = DecoderState.readObject(bitReader);
                                    ((SparseArray) subtitleState.objectDefs).put(objectDef.id, objectDef);
                                    break;
                                } else {
                                    break;
                                }
                            case 20:
                                if (pageId != subtitleState.pageId) {
                                    break;
                                } else {
                                    // Without the window flag the window covers the whole display,
                                    // from 0 to the width and height. With it, the four values are
                                    // read as left, right, top and bottom.
                                    bitReader.s(4);
                                    boolean hasWindow = bitReader.h();
                                    bitReader.s(3);
                                    int displayWidth = bitReader.i(16);
                                    int displayHeight = bitReader.i(16);
                                    if (hasWindow) {
                                        int left = bitReader.i(16);
                                        int right = bitReader.i(16);
                                        int top = bitReader.i(16);
                                        displayDefinition = new DisplayDefinition(displayWidth, displayHeight, left, right, top, bitReader.i(16));
                                    } else {
                                        displayDefinition = new DisplayDefinition(displayWidth, displayHeight, 0, displayWidth, 0, displayHeight);
                                    }
                                    subtitleState.displayWindow = displayDefinition;
                                    break;
                                }
                        }
                        // Skipping to segmentEnd keeps the reader aligned whether a case read less
                        // than its payload or ignored the segment.
                        bitReader.t(segmentEnd - bitReader.f());
                    }
                }
                // With no stored page the result is an empty list.
                x_2 currentPage = (x_2) subtitleState.pageComposition;
                List textCues = Collections.emptyList();
                if (currentPage != null) {
                    DisplayDefinition display = (DisplayDefinition) subtitleState.displayWindow;
                    if (display == null) {
                        display = decoderState.defaultDisplay;
                    }
                    Bitmap bitmap = decoderState.bitmap;
                    Canvas canvas = decoderState.canvas;
                    // Display width and height act as inclusive maxima, so a width of 719 needs a
                    // 720-pixel bitmap. The bitmap and canvas are reused across calls and only
                    // recreated when that size changes.
                    if (bitmap == null || display.width + 1 != bitmap.getWidth() || display.height + 1 != decoderState.bitmap.getHeight()) {
                        decoderState.bitmap = Bitmap.createBitmap(display.width + 1, display.height + 1, Bitmap.Config.ARGB_8888);
                        canvas.setBitmap(decoderState.bitmap);
                    }
                    ArrayList regionCues = new ArrayList();
                    for (int index = 0; index < ((SparseArray) currentPage.V).size(); index++) {
                        RegionPosition regionPosition = (RegionPosition) ((SparseArray) currentPage.V).valueAt(index);
                        RegionComposition region = (RegionComposition) ((SparseArray) subtitleState.regions).get(((SparseArray) currentPage.V).keyAt(index));
                        int baseX = regionPosition.x + display.windowLeft;
                        int baseY = regionPosition.y + display.windowTop;
                        // A region is skipped if it is missing, has no area, or would not fit
                        // inside the bitmap at its window-adjusted origin.
                        if (region == null || region.width <= 0 || region.height <= 0 || baseX < 0 || baseY < 0 || baseX + region.width > decoderState.bitmap.getWidth() || baseY + region.height > decoderState.bitmap.getHeight()) {
                            continue;
                        }
                        canvas.save();
                        // The clip also stops drawing at the window's right and bottom edges.
                        canvas.clipRect(baseX, baseY, Math.min(region.width + baseX, display.windowRight), Math.min(region.height + baseY, display.windowBottom));
                        Clut clut = (Clut) ((SparseArray) subtitleState.clut).get(region.clutId);
                        // Clut lookup tries the page map, then displayDefs, and then the decoder's
                        // default clut, so clut is never null below.
                        if (clut == null && (clut = (Clut) ((SparseArray) subtitleState.displayDefs).get(region.clutId)) == null) {
                            clut = decoderState.defaultClut;
                        }
                        for (int objectIndex = 0; objectIndex < region.objects.size(); objectIndex++) {
                            int objectId = region.objects.keyAt(objectIndex);
                            CueOffset offset = (CueOffset) region.objects.valueAt(objectIndex);
                            ObjectDef objectDef = (ObjectDef) ((SparseArray) subtitleState.objects).get(objectId);
                            if (objectDef == null) {
                                // Object lookup falls back to the ancillary objectDefs; objects
                                // found in neither map are not drawn.
                                objectDef = (ObjectDef) ((SparseArray) subtitleState.objectDefs).get(objectId);
                            }
                            if (objectDef != null) {
                                // Objects flagged nonModifying are drawn with a null paint.
                                Paint paint = objectDef.nonModifying ? null : decoderState.objectPaint;
                                int x = offset.x + baseX;
                                int y = offset.y + baseY;
                                int depth = region.depth;
                                // Depth 3 uses the 8-bit palette, depth 2 the 4-bit one, and any
                                // other depth the 2-bit one. The top field is drawn at y and the
                                // bottom field one row lower.
                                DecoderState.drawPixels(objectDef.topFieldData, depth == 3 ? clut.palette8 : depth == 2 ? clut.palette4 : clut.palette2, depth, x, y, paint, canvas);
                                DecoderState.drawPixels(objectDef.bottomFieldData, depth == 3 ? clut.palette8 : depth == 2 ? clut.palette4 : clut.palette2, depth, x, y + 1, paint, canvas);
                            }
                        }
                        if (region.fillBackground) {
                            int depth = region.depth;
                            // The fill colour indexes the palette for the region's depth with that
                            // depth's own pixel code.
                            int color = depth == 3 ? clut.palette8[region.fillPixel8] : depth == 2 ? clut.palette4[region.fillPixel4] : clut.palette2[region.fillPixel2];
                            Paint backgroundPaint = decoderState.backgroundPaint;
                            backgroundPaint.setColor(color);
                            canvas.drawRect(baseX, baseY, baseX + region.width, baseY + region.height, backgroundPaint);
                        }
                        // Position and size are fractions of display.width and display.height, not
                        // of the bitmap. For example, baseX 100 on a display width of 400 gives
                        // 0.25.
                        Bitmap regionBitmap = Bitmap.createBitmap(decoderState.bitmap, baseX, baseY, region.width, region.height);
                        float width = display.width;
                        float height = display.height;
                        regionCues.add(new t2.b_2(null, null, null, regionBitmap, baseY / height, 0, 0, baseX / width, 0, Integer.MIN_VALUE, -3.4028235E38f, region.width / width, region.height / height, false, -16777216, Integer.MIN_VALUE, 0.0f));
                        // Clearing the bitmap after each copy means the next region or call starts
                        // from a blank canvas; restore removes this region's clip.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        canvas.restore();
                    }
                    textCues = Collections.unmodifiableList(regionCues);
                }
                return new I5.d_2(textCues);
            default:
                // Each top-level box has an 8-byte header: a size that includes the header, then a
                // type.
                l_2 parsableBitArray = (l_2) stateObject;
                parsableBitArray.A(size, data);
                ArrayList webvttCues = new ArrayList();
                while (parsableBitArray.a() > 0) {
                    // Fewer than 8 bytes left cannot hold a box header, so the sample is rejected.
                    if (parsableBitArray.a() < 8) {
                        throw new h3.d_2("Incomplete Mp4Webvtt Top Level box header found.");
                    }
                    int boxSize = parsableBitArray.e();
                    // 'vttc' cue box
                    if (parsableBitArray.e() == 1987343459) {
                        // remaining counts child bytes: a 40-byte vttc box holding one 32-byte
                        // payl child falls to 32, then 24, then 0.
                        int remaining = boxSize - 8;
                        CharSequence text = null;
                        t2.a_2 cue = null;
                        while (remaining > 0) {
                            if (remaining >= 8) {
                                int childSize = parsableBitArray.e();
                                int childType = parsableBitArray.e();
                                remaining -= 8;
                                // A child must cover at least its own header and must not run past
                                // the data that remains.
                                if (childSize < 8 || childSize - 8 > parsableBitArray.a()) {
                                    throw new h3.d_2("Incomplete vtt cue box found.");
                                }
                                String payload = new String(parsableBitArray.a, parsableBitArray.b, childSize - 8, e_2.c);
                                // The payload is consumed for every child type, so unknown
                                // children are skipped.
                                parsableBitArray.D(childSize - 8);
                                remaining -= childSize - 8;
                                // 'sttg' settings box, 'payl' payload box
                                if (childType == 1937011815) {
                                    p3.g_2 webvttCueBuilder = new p3.g_2();
                                    p3.h_2.e(payload, webvttCueBuilder);
                                    cue = webvttCueBuilder.a();
                                } else if (childType == 1885436268) {
                                    text = p3.h_2.f(null, payload.trim(), Collections.emptyList());
                                }
                            } else {
                                throw new h3.d_2("Incomplete vtt cue box header found.");
                            }
                        }
                        // A cue box with no payl child gets empty text, and one with no sttg child
                        // is built from a fresh builder.
                        if (text == null) {
                            text = "";
                        }
                        if (cue != null) {
                            cue.a = text;
                            webvttCues.add(cue.a());
                        } else {
                            p3.g_2 emptyCueBuilder = new p3.g_2();
                            emptyCueBuilder.c = text;
                            webvttCues.add(emptyCueBuilder.a().a());
                        }
                    } else {
                        // Boxes of other types are skipped whole; a size below 8 is rejected
                        // because it cannot cover its own header.
                        if (boxSize < 8) {
                            throw new h3.d_2("Invalid Mp4Webvtt Top Level box size found.");
                        }
                        parsableBitArray.D(boxSize - 8);
                    }
                }
                return new I5.d_2(webvttCues);
        }
    }
}
