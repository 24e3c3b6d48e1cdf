/*
 * Splits a Windows-31J CSV file into rows of column strings, one logical row per call. A quoted
 * value may span physical lines: while a quote is open, the reader pulls the next line and joins
 * the two with '\n'.
 */
package jp.co.zaltefen.trans.common.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * CSV ファイルを1行ずつ列のリストとして読む. 文字コードは Windows-31J. 値は "" で囲んでもよく、
 * 囲みの中の "" は " 1文字、カンマ・改行は値の一部になる.
 */
public class TCsvReader {

	/** 読み込み元 */
	private final BufferedReader reader;

	/**
	 * @param file CSV ファイル
	 * @throws IOException 開けない
	 */
	public TCsvReader(File file) throws IOException {
		this.reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "Windows-31J"));
	}

	/**
	 * @return 次の行の列(ファイルの終わりは null)
	 * @throws IOException 読めない
	 */
	public List<String> readLineToColumnList() throws IOException {
		String line = reader.readLine();
		if (line == null) {
			return null;
		}
		List<String> columns = new ArrayList<String>();
		StringBuilder value = new StringBuilder();
		boolean quoted = false;
		int i = 0;
		while (true) {
			// At the end of a physical line, an open quote means the value continues on the next
			// line. If the file ends first, the partial value is kept as the last column.
			if (i >= line.length()) {
				if (!quoted) {
					break;
				}
				String next = reader.readLine();
				if (next == null) {
					break;
				}
				value.append('\n');
				line = next;
				i = 0;
				continue;
			}
			char c = line.charAt(i++);
			if (quoted) {
				// Inside quotes a doubled quote gives one quote. For example, x,"a""b", yields [x,
				// a"b, empty].
				if (c == '"' && i < line.length() && line.charAt(i) == '"') {
					value.append('"');
					i++;
				} else if (c == '"') {
					quoted = false;
				} else {
					value.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				columns.add(value.toString());
				value.setLength(0);
			} else {
				value.append(c);
			}
		}
		// The last value is always added, so an empty line yields one empty column and a trailing
		// comma yields a trailing empty column.
		columns.add(value.toString());
		return columns;
	}

	/**
	 * @throws IOException 閉じられない
	 */
	public void close() throws IOException {
		reader.close();
	}

	/**
	 * @param reader 閉じる reader(null 可). 閉じられなくても例外は出さない.
	 */
	public static void close(TCsvReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				// 閉じられなくても続ける
			}
		}
	}
}
