package app.adapter;

import androidx.work.impl.WorkDatabase_Impl;

public class CaptureSessionHelper {
	public final WorkDatabase_Impl database;
	public final int kind;

	public CaptureSessionHelper(WorkDatabase_Impl database, int kind) {
		this.database = database;
		this.kind = kind;
	}
}
