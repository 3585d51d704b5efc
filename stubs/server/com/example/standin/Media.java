// Part of the stand-in for the app's backend (see StandInServer): makes the pictures and videos whose
// URLs the stand-in's data hands out, so nothing has to be downloaded.
package com.example.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Tiny generated media: solid-colour PNGs and short MP4 (H.264) clips. */
final class Media {
    private static final Pattern SIZE = Pattern.compile("(\\d{1,4})x(\\d{1,4})");

    private Media() {
    }

    /** Width and height from a "NAMExH" part of the file name, else the default. */
    static int[] sizeOf(String name, int w, int h) {
        Matcher m = SIZE.matcher(name);
        if (m.find()) {
            w = Math.max(1, Math.min(4000, Integer.parseInt(m.group(1))));
            h = Math.max(1, Math.min(4000, Integer.parseInt(m.group(2))));
        }
        return new int[]{w, h};
    }

    /** A colour that stays the same for one name: RGB in 0x40..0xDF so it is neither black nor white. */
    static int[] colourOf(String name) {
        int x = name.hashCode() * 0x9E3779B1;
        return new int[]{0x40 + ((x >>> 24) & 0x9F), 0x40 + ((x >>> 12) & 0x9F), 0x40 + (x & 0x9F)};
    }

    /** A PNG of w x h pixels filled with one colour. */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB triples
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) rgb[0];
                    row[2 + 3 * x] = (byte) rgb[1];
                    row[3 + 3 * x] = (byte) rgb[2];
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter method, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- MP4 ------------------------------------------------------------------------------------

    /**
     * An MP4 file with one H.264 (Baseline) video track of w x h pixels (multiples of 16), one frame
     * a second for the given number of seconds, each frame one solid colour. The frames are IDR
     * slices of I_PCM macroblocks: uncompressed, valid, and small at this size.
     */
    static byte[] mp4(int w, int h, int seconds, int[] rgb) {
        int mbW = Math.max(1, w / 16), mbH = Math.max(1, h / 16);
        w = mbW * 16;
        h = mbH * 16;
        byte[] sps = nal(3, 7, sps(mbW, mbH));
        byte[] pps = nal(3, 8, pps());
        List<byte[]> samples = new ArrayList<>();
        for (int i = 0; i < seconds; i++) {
            // the colour steps a little each second, so the frames differ
            int[] c = {clamp(rgb[0] + 12 * i), clamp(rgb[1] - 8 * i), clamp(rgb[2] + 4 * i)};
            byte[] slice = nal(3, 5, idrSlice(mbW * mbH, i & 1, yuv(c)));
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            s.writeBytes(int32(slice.length)); // AVCC: 4-byte length before each NAL unit
            s.writeBytes(slice);
            samples.add(s.toByteArray());
        }
        int timescale = 1000, delta = 1000, duration = delta * seconds;
        byte[] ftyp = box("ftyp", concat(ascii("isom"), int32(0x200), ascii("isom"), ascii("iso2"), ascii("avc1"), ascii("mp41")));
        byte[] moov = moov(w, h, sps, pps, samples, timescale, delta, duration, 0);
        int dataStart = ftyp.length + moov.length + 8;
        moov = moov(w, h, sps, pps, samples, timescale, delta, duration, dataStart);
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        for (byte[] s : samples) mdat.writeBytes(s);
        return concat(ftyp, moov, box("mdat", mdat.toByteArray()));
    }

    private static int clamp(int v) {
        return Math.max(0x20, Math.min(0xE0, v));
    }

    /** BT.601 limited-range Y, Cb, Cr of an RGB colour. */
    private static int[] yuv(int[] c) {
        int y = (int) Math.round(16 + 0.257 * c[0] + 0.504 * c[1] + 0.098 * c[2]);
        int cb = (int) Math.round(128 - 0.148 * c[0] - 0.291 * c[1] + 0.439 * c[2]);
        int cr = (int) Math.round(128 + 0.439 * c[0] - 0.368 * c[1] - 0.071 * c[2]);
        return new int[]{y, cb, cr};
    }

    private static byte[] sps(int mbW, int mbH) {
        Bits b = new Bits();
        b.u(8, 66);          // profile_idc: Baseline
        b.u(8, 0xC0);        // constraint_set0_flag, constraint_set1_flag
        b.u(8, 30);          // level_idc 3.0
        b.ue(0);             // seq_parameter_set_id
        b.ue(0);             // log2_max_frame_num_minus4
        b.ue(2);             // pic_order_cnt_type
        b.ue(1);             // max_num_ref_frames
        b.u(1, 0);           // gaps_in_frame_num_value_allowed_flag
        b.ue(mbW - 1);       // pic_width_in_mbs_minus1
        b.ue(mbH - 1);       // pic_height_in_map_units_minus1
        b.u(1, 1);           // frame_mbs_only_flag
        b.u(1, 1);           // direct_8x8_inference_flag
        b.u(1, 0);           // frame_cropping_flag
        b.u(1, 0);           // vui_parameters_present_flag
        b.trailing();
        return b.bytes();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0);             // pic_parameter_set_id
        b.ue(0);             // seq_parameter_set_id
        b.u(1, 0);           // entropy_coding_mode_flag: CAVLC
        b.u(1, 0);           // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);             // num_slice_groups_minus1
        b.ue(0);             // num_ref_idx_l0_default_active_minus1
        b.ue(0);             // num_ref_idx_l1_default_active_minus1
        b.u(1, 0);           // weighted_pred_flag
        b.u(2, 0);           // weighted_bipred_idc
        b.se(0);             // pic_init_qp_minus26
        b.se(0);             // pic_init_qs_minus26
        b.se(0);             // chroma_qp_index_offset
        b.u(1, 1);           // deblocking_filter_control_present_flag
        b.u(1, 0);           // constrained_intra_pred_flag
        b.u(1, 0);           // redundant_pic_cnt_present_flag
        b.trailing();
        return b.bytes();
    }

    private static byte[] idrSlice(int mbs, int idrPicId, int[] yuv) {
        Bits b = new Bits();
        b.ue(0);             // first_mb_in_slice
        b.ue(7);             // slice_type: I (all slices of the picture)
        b.ue(0);             // pic_parameter_set_id
        b.u(4, 0);           // frame_num
        b.ue(idrPicId);      // idr_pic_id
        b.u(1, 0);           // no_output_of_prior_pics_flag
        b.u(1, 0);           // long_term_reference_flag
        b.se(0);             // slice_qp_delta
        b.ue(1);             // disable_deblocking_filter_idc: off
        for (int i = 0; i < mbs; i++) {
            b.ue(25);        // mb_type I_PCM
            b.align0();      // pcm_alignment_zero_bit
            for (int k = 0; k < 256; k++) b.u(8, yuv[0]);
            for (int k = 0; k < 64; k++) b.u(8, yuv[1]);
            for (int k = 0; k < 64; k++) b.u(8, yuv[2]);
        }
        b.trailing();
        return b.bytes();
    }

    /** NAL unit: header byte, then the RBSP with emulation prevention bytes. */
    private static byte[] nal(int refIdc, int type, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((refIdc << 5) | type);
        int zeros = 0;
        for (byte x : rbsp) {
            int v = x & 0xFF;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] moov(int w, int h, byte[] sps, byte[] pps, List<byte[]> samples, int timescale, int delta,
                               int duration, int dataStart) {
        int n = samples.size();
        byte[] matrix = concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0), int32(0), int32(0),
                int32(0x40000000));
        byte[] mvhd = full("mvhd", 0, 0, int32(0), int32(0), int32(timescale), int32(duration), int32(0x10000),
                int16(0x100), new byte[10], matrix, new byte[24], int32(2));
        byte[] tkhd = full("tkhd", 0, 3, int32(0), int32(0), int32(1), int32(0), int32(duration), new byte[8], int16(0),
                int16(0), int16(0), int16(0), matrix, int32(w << 16), int32(h << 16));
        byte[] mdhd = full("mdhd", 0, 0, int32(0), int32(0), int32(timescale), int32(duration), int16(0x55C4), int16(0));
        byte[] hdlr = full("hdlr", 0, 0, int32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
        byte[] vmhd = full("vmhd", 0, 1, int16(0), new byte[6]);
        byte[] dinf = box("dinf", full("dref", 0, 0, int32(1), full("url ", 0, 1)));
        byte[] avcC = box("avcC", concat(new byte[]{1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1}, int16(sps.length), sps,
                new byte[]{1}, int16(pps.length), pps));
        byte[] compressor = new byte[32];
        byte[] avc1 = box("avc1", concat(new byte[6], int16(1), int16(0), int16(0), new byte[12], int16(w), int16(h),
                int32(0x480000), int32(0x480000), int32(0), int16(1), compressor, int16(0x18), int16(0xFFFF), avcC));
        byte[] stsd = full("stsd", 0, 0, int32(1), avc1);
        byte[] stts = full("stts", 0, 0, int32(1), int32(n), int32(delta));
        byte[] stsc = full("stsc", 0, 0, int32(1), int32(1), int32(n), int32(1));
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (byte[] s : samples) sizes.writeBytes(int32(s.length));
        byte[] stsz = full("stsz", 0, 0, int32(0), int32(n), sizes.toByteArray());
        byte[] stco = full("stco", 0, 0, int32(1), int32(dataStart));
        byte[] stbl = box("stbl", concat(stsd, stts, stsc, stsz, stco));
        byte[] minf = box("minf", concat(vmhd, dinf, stbl));
        byte[] mdia = box("mdia", concat(mdhd, hdlr, minf));
        byte[] trak = box("trak", concat(tkhd, mdia));
        return box("moov", concat(mvhd, trak));
    }

    private static byte[] box(String type, byte[] body) {
        return concat(int32(8 + body.length), ascii(type), body);
    }

    private static byte[] full(String type, int version, int flags, byte[]... parts) {
        return box(type, concat(int32((version << 24) | flags), concat(parts)));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    /** Bit writer for H.264 syntax elements. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur, n;

        void u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((v >>> i) & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
        }

        void ue(int v) {
            int x = v + 1, len = 32 - Integer.numberOfLeadingZeros(x);
            u(len - 1, 0);
            u(len, x);
        }

        void se(int v) {
            ue(v <= 0 ? -2 * v : 2 * v - 1);
        }

        void align0() {
            while (n != 0) u(1, 0);
        }

        void trailing() {
            u(1, 1);
            align0();
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
