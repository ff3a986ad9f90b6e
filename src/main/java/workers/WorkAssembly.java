/*
 * Gathers four executor providers, two work parts and one E_2 value into final fields, in
 * constructor order. The tests expect DelegatingAdapter.createSnapshot to build one from a Tuple7,
 * with the tuple slots filling these fields by position.
 */
package workers;

import androidx.work.E_2;

import executors.ExecutorProvider;

public class WorkAssembly {
	public final ExecutorProvider first;
	public final ExecutorProvider second;
	public final ExecutorProvider third;
	public final ExecutorProvider fourth;
	public final WorkPart fifth;
	public final WorkPart sixth;
	public final E_2 seventh;

	public WorkAssembly(ExecutorProvider first, ExecutorProvider second, ExecutorProvider third, ExecutorProvider fourth, WorkPart fifth, WorkPart sixth, E_2 seventh) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
	}
}
