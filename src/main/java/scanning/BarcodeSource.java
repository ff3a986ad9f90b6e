/*
 * Exposes a scanned code's label, raw bytes, corner points and bounding rectangle, its format and
 * flag integers, and typed entries for its parsed content. Two of those entries are seven-field
 * tuples, which callers must cast field by field.
 */
package scanning;

import android.graphics.Point;
import android.graphics.Rect;

import app.adapter.FlaggedPair;
import app.adapter.KindedPair;

import barcode.LabeledValue;
import barcode.PairEntry;
import barcode.RecordEntry;
import barcode.TextEntry;

import records.Tuple7;

import values.ValueTriple;

public interface BarcodeSource {
	String getLabel();

	byte[] getData();

	Point[] getPoints();

	TextEntry getFrameSpec();

	PairEntry getRange();

	ValueTriple getDimensions();

	RecordEntry getRecord();

	Tuple7 getSummary();

	String getDescription();

	Tuple7 getDetails();

	FlaggedPair getUrl();

	LabeledValue getName();

	KindedPair getHeader();

	Rect getBounds();

	int getFormat();

	int getFlags();
}
