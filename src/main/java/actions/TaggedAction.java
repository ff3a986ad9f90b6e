package actions;

import processing.ProcessorInput;
import processing.ProcessorNode;

// Run on the node's executor: gives the node its input.
public class TaggedAction implements Runnable {
	private final ProcessorNode node;
	private final ProcessorInput input;

	public TaggedAction(int kind, ProcessorNode node, ProcessorInput input) {
		this.node = node;
		this.input = input;
	}

	@Override
	public void run() {
		node.setInput(input);
	}
}
