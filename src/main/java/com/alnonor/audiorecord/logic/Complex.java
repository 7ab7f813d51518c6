/*
 * Complex number for FFT arithmetic; each operation returns a new instance and leaves both
 * operands unchanged.
 */
package com.alnonor.audiorecord.logic;

/**
 * 说明:复数，AudioProcess 的 FFT 用
 */
public class Complex {
	public double real, image;

	public Complex() {
	}

	public Complex(double real) {
		this.real = real;
	}

	public Complex(double real, double image) {
		this.real = real;
		this.image = image;
	}

	/**
	 * 说明:乘
	 */
	public Complex cc(Complex c) {
		return new Complex(real * c.real - image * c.image, real * c.image + image * c.real);
	}

	/**
	 * 说明:减
	 */
	public Complex cut(Complex c) {
		return new Complex(real - c.real, image - c.image);
	}

	/**
	 * 说明:加
	 */
	public Complex sum(Complex c) {
		return new Complex(real + c.real, image + c.image);
	}

	/**
	 * 说明:音量值：模的常用对数乘 5（静音 0，16 位满幅约 35），录音音量条用
	 */
	public int getIntValues() {
		// Magnitude 0 gives log10(1)*5 = 0; magnitude 999 gives log10(1000)*5 = 15; the cast
		// truncates, so 15.9 becomes 15.
		return (int) (Math.log10(1 + Math.sqrt(real * real + image * image)) * 5);
	}
}
