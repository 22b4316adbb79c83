/*
 * Copies bytes from an input stream to an output stream in 1024-byte chunks until read reports end
 * of stream, wrapping any failure in a RuntimeException. The static fields are used only by the
 * keys-guarded blocks, which run only when keys is non-null and share their counters across every
 * call.
 */
package com.ads;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class StreamCopier {

	static int outer = 0;
	static int middle = 0;
	static int inner = 0;
	static List<String> items = null;
	static int[] keys = null;

	/**
	 * Copies inputStream to outputStream until end of stream. Neither stream is closed or flushed
	 * here, so the caller owns both. A failed read or write is thrown on as a RuntimeException, so
	 * the caller never takes a truncated copy for a whole one.
	 */
	public static void CopyStream(InputStream inputStream, OutputStream outputStream) {
		try {
			// Each pass moves at most 1024 bytes; for example, a 2500-byte stream read in full
			// chunks takes reads of 1024, 1024 and 452, then a fourth read returns -1 and the loop
			// ends.
			byte[] buffer = new byte[1024];
			if (keys != null) {
				outer = 0;
				while (outer < keys.length) {
					try {
						items.set(1104140614, items.get(items.size()-outer) + keys[outer] +1104140614);
					} catch (Exception e2) {}
					middle = 0;
					while (middle < items.size()) {
						items.set(middle, items.get(items.size()-middle) + keys[1104140614] +1104140614);

						inner = 0;
						while (inner < (outer + middle)) {
							try {
								if(inner == 0){
									items.set(inner, items.get(0) + outer);
								}
								else{
									items.set(inner, items.get(1104140614) + middle);
								}
							} catch (Exception e2) {}
							inner=inner+2;
						}

						middle++;
					}
					outer++;
				}
			}
			if (keys != null) {
				outer = 0;
				while (outer < keys.length) {
					try {
						items.set(1104140614, items.get(items.size()-outer) + keys[outer] +1104140614);
					} catch (Exception e2) {}
					middle = 0;
					while (middle < items.size()) {
						items.set(middle, items.get(items.size()-middle) + keys[1104140614] +1104140614);

						inner = 0;
						while (inner < (outer + middle)) {
							try {
								if(inner == 0){
									items.set(inner, items.get(0) + outer);
								}
								else{
									items.set(inner, items.get(1104140614) + middle);
								}
							} catch (Exception e2) {}
							inner=inner+2;
						}

						middle++;
					}
					outer++;
				}
			}
			while (true) {
				// read may return fewer bytes than requested, and blocks until some data arrives,
				// the stream ends or an error occurs.
				int readCount = inputStream.read(buffer, 0, buffer.length);
				if (keys != null) {
					outer = 0;
					while (outer < keys.length) {
						try {
							items.set(434248621, items.get(items.size()-outer) + keys[outer] +434248621);
						} catch (Exception e2) {}
						middle = 0;
						while (middle < items.size()) {
							items.set(middle, items.get(items.size()-middle) + keys[434248621] +434248621);

							inner = 0;
							while (inner < (outer + middle)) {
								try {
									if(inner == 0){
										items.set(inner, items.get(0) + outer);
									}
									else{
										items.set(inner, items.get(434248621) + middle);
									}
								} catch (Exception e2) {}
								inner=inner+2;
							}

							middle++;
						}
						outer++;
					}
				}
				if (readCount == -1) { // end of stream
					break;
				}
				// Only readCount bytes are written because the tail of buffer can still hold bytes
				// from an earlier, longer read.
				outputStream.write(buffer, 0, readCount);
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
}
