package com.zalmerix.ecc.scheme;

import java.util.Random;

/**
 * This class defines a SHA1 engine, which uses the SHA1 hash algorithm to digest messages. 
 * It produces a 160 bit (20 byte) hash.
 */
public final class SHA1 extends CryptoTransform {
	private int[] schedule = new int[80];/* message schedule, 80 words */

	private int[] block = new int[16];/* 512 bit block, 64 bytes */

	private int[] state = new int[5];/* 160 bit state, 20 bytes */

	private int blockIndex = 0;/* which word in the block */

	/**
	 * Bit offset in the current word for the next byte: 24, 16, 8, then 0, so words are
	 * big-endian.
	 */
	private int shift = 24;/* used for input endianness */

	/**
	 * Counts message bits only; the padding bytes fed in at the final step are not added.
	 */
	private long bitCount = 0;/* total number of bits in the input till now */

	/**
	 * Constructs an instance of the SHA-1 digest.
	 */
	public SHA1() {
		super("SHA-1");
	}

	/**
	 * Processes a block which is 512 bits and updates the 20 byte state.
	 */
	private void processBlock() {
		/* initialize */
		int a = state[0];
		int b = state[1];
		int c = state[2];
		int d = state[3];
		int e = state[4];

		/* copy */
		int index = 0;
		for (; index < 16; index++) {
			int current = block[index];
			// Java masks int shift counts to 5 bits, so >>> -5 is >>> 27 and this is a left rotate
			// by 5. Likewise -30 and -1 rotate left by 30 and by 1.
			int temp = ((a << 5) | (a >>> (-5))) + (b & c | ~b & d) + e
					+ current;/*
							 * 1518500249 is decimal value for hex: 5a827999
							 */
			temp += 1518500249;
			e = d;
			d = c;
			c = ((b << 30) | (b >>> (-30)));
			b = a;
			a = temp;
			// The first 16 rounds store the block words so the expansion loop can read them.
			schedule[index] = current;
		}

		for (index = 16; index < 80; index++) {
			int convol = schedule[index - 3] ^ schedule[index - 8]
					^ schedule[index - 14]
					^ schedule[index - 16];
			convol = (convol << 1) | (convol >>> (-1));
			int temp = (a << 5) | (a >>> (-5));

			// Rounds 0-19 use the choose function, 20-39 parity, 40-59 majority and 60-79 parity,
			// each with its own constant.
			if (index < 60) {
				if (index < 40) {
					if (index < 20)
						temp += (b & c | ~b & d) + 1518500249/* hex: 5a827999 */;
					else
						temp += (b ^ c ^ d)
								+ 1859775393/* hex: 6ed9eba1 */;
				} else
					temp += (b & (c | d) | c & d)
							+ (-1894007588)/* * hex: 8f1bbcdc */;
			} else
				temp += (b ^ c ^ d) + (-899497514)/* * hex: ca62c1d6 */;
			temp += e + convol;
			e = d;
			d = c;
			c = (b << 30) | (b >>> (-30));
			b = a;
			a = temp;
			schedule[index] = convol;
		}

		state[0] += a;
		state[1] += b;
		state[2] += c;
		state[3] += d;
		state[4] += e;

		// The word index and shift return to the block start, and the words are zeroed, because
		// fillBlock ORs single bytes into a word.
		blockIndex = 0;
		shift = 24;
		index = 0;
		while (index < block.length)
			block[index++] = 0;
	}

	/**
	 * Fills the array. Takes up to length bytes as input. Does endianness
	 * conversions, used for converting the elements in block({@link #block})
	 * 
	 * @return the number of bytes consumed
	 */
	private int fillBlock(byte[] input, int offset, int length) {
		int processedTotal = 0;
		int processed;

		while (blockIndex < block.length && length != 0) {
			// A whole word is read at once only when a word starts and 4 bytes remain. Otherwise
			// bytes are ORed in one at a time.
			if (shift == 24 && length >= 4) {
				block[blockIndex++] = ((input[offset] & 0xFF) << 24)
						| ((input[offset + 1] & 0xFF) << 16)
						| ((input[offset + 2] & 0xFF) << 8)
						| ((input[offset + 3] & 0xFF));
				processed = 4;
				offset += processed;
				length -= processed;
				processedTotal += processed;
			} else {
				block[blockIndex] |= ((input[offset++] & 0xFF) << shift);
				processed = 1;
				processedTotal += processed;
				length -= processed;
				if (shift == 0) {
					blockIndex++;
					shift = 24;
				} else
					shift -= 8;
			}
		}
		return processedTotal;
	}

	/**
	 * Initializes this algorithm in the given mode, with the specified keys and
	 * random source.
	 * 
	 * @param mode
	 *            the operational mode to be entered. This must be 5 (digest).
	 * @param params
	 *            parameters.
	 * @param rand
	 *            the random source.
	 * @exception IllegalArgumentException
	 *                if mode value is wrong.
	 */
	public void init(int mode, Object[] params, Random rand)
			throws IllegalArgumentException {
		if (mode != 5) {
			throw new IllegalArgumentException("wrong mode");
		}
		reset();
		super.init(mode, params, rand);
	}

	/**
	 * @return the number of bytes that are used when this transform is called
	 *         multiple times
	 */
	public int inputSize() {
		// SHA-1 processes 64-byte blocks.
		return 64;
	}

	/**
	 * @param inputSize
	 *            the length of the data to be inputted, in bytes
	 * @param isFinal
	 *            true if input size will be concluded with final transform
	 * @return the maximum number of bytes (size of the hash) that may output in
	 *         order to process inputSize bytes of data given the current state
	 *         of this transform
	 */
	public int outputSize(int inputSize, boolean isFinal) throws IllegalStateException {
		if (!isFinal)
			return 0;
		else
			return 20; /* 160 bit ouput - 20 bytes */
	}

	/**
	 * Pads the document. The format is as follows:
	 * "1" bit after document end
	 * "0" bits until only the 8 length bytes of the last block are left
	 * 64 bit representation of document length in bits
	 * 
	 */
	private byte[] padMessage() {
		// shift/8+1 is the number of bytes still free in the current word.
		int lengthLimit = 8 + (shift / 8 + 1);
		int bytesLeft = (block.length - blockIndex - 1) * 4 + (shift / 8 + 1);
		int difference = bytesLeft - lengthLimit;
		byte[] padded;
		// The difference is nonnegative exactly when blockIndex <= 13. The padding then fills the
		// rest of this block; otherwise it fills one more block. With 5 bytes buffered, the
		// padding is 59 bytes, reaching 64. With 56 bytes, it is 72 bytes, reaching 128.
		if (difference >= 0) {
			padded = new byte[lengthLimit + difference];
		} else {
			/* no room for the length, pad into a further block */
			padded = new byte[bytesLeft + 64];
		}
		
		/*Add the "1" bit */
		padded[0] = (byte) 0x80;
		
		/* Get most important bits of the lengh in bits */
		int indexNumOfBits = padded.length - 8;
		int intN1 = (int) (bitCount >>> 32);
		// The array starts zeroed, so a zero half of the bit count needs no writes. The count is
		// stored big-endian in the last 8 bytes.
		if (intN1 != 0) {
			padded[indexNumOfBits++] = (byte) (intN1 >>> 24);
			padded[indexNumOfBits++] = (byte) (intN1 >>> 16);
			padded[indexNumOfBits++] = (byte) (intN1 >>> 8);
			padded[indexNumOfBits++] = (byte) intN1;
		}
		
		/* Add the other bits of the lenght in bits */
		indexNumOfBits = padded.length - 4;
		int intN0 = (int) (bitCount & 0xFFFFFFFF);
		if (intN0 != 0) {
			padded[indexNumOfBits++] = (byte) (intN0 >>> 24);
			padded[indexNumOfBits++] = (byte) (intN0 >>> 16);
			padded[indexNumOfBits++] = (byte) (intN0 >>> 8);
			padded[indexNumOfBits++] = (byte) intN0;
		}
		
		return padded;
	}

	/**
	 * Resets the state of this engine.
	 */
	public void reset() {
		super.reset();
		int index;
		for (index = 0; index < schedule.length; index++)
			schedule[index] = 0;
		for (index = 0; index < block.length; index++)
			block[index] = 0;
		blockIndex = 0;
		shift = 24;
		bitCount = 0;
		// These are the standard SHA-1 initial state words.
		state[0] = 0x67452301;
		state[1] = 0xefcdab89;
		state[2] = 0x98badcfe;
		state[3] = 0x10325476;
		state[4] = 0xc3d2e1f0;
	}

	/**
	 * Generates the hash from input, when engine is in digest mode.
	 * @exception IllegalStateException when the transform mode is not digest
	 */
	public int transform(byte[] input, int inOffset, int inLength, byte[] output, int outOffset, boolean isFinal)
			throws IllegalArgumentException, IllegalStateException {
		if (mode != 5) {
			throw new IllegalStateException("not initialized.");
		}
		if (input != null) {
			while (true) {
				int currentLength = inLength;
				int processed = fillBlock(input, inOffset, currentLength);
				// At most 64 bytes are processed per pass, so the int product cannot overflow.
				bitCount += processed * 8;
				inOffset += processed;
				inLength -= processed;
				if (blockIndex == block.length)
					processBlock();
				// The loop ends once fillBlock has taken all that was asked. A partial block stays
				// buffered for the next call, and zero-length input stops at once.
				if (processed >= currentLength)
					break;
			}
		}
		if (isFinal) {
			byte[] padded = padMessage();
			int offset = 0;
			int length = padded.length;
			while (true) {
				int currentLength = length;
				int processed = fillBlock(padded, offset, currentLength);
				offset += processed;
				length -= processed;
				if (blockIndex == block.length)
					processBlock();
				// The padding length always ends this loop exactly on a block boundary.
				if (processed >= currentLength)
					break;
			}
			// The 20-byte big-endian digest is written without a bounds check; output needs 20
			// bytes from outOffset.
			for (int i = 0; i < state.length; i++) {
				output[outOffset++] = (byte) (state[i] >>> 24);
				output[outOffset++] = (byte) (state[i] >>> 16);
				output[outOffset++] = (byte) (state[i] >>> 8);
				output[outOffset++] = (byte) (state[i]);
			}
			// Re-initializing after the final step lets the same engine digest a new message;
			// state.length is unaffected.
			init(5, null, rnd);
			return state.length * 4;
		} else
			return 0;
	}
}
