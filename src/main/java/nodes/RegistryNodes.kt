package nodes

// The two node types that app.work.WorkComponents' registry keys entries on; only their classes are used.

class PrimaryNode

class SecondaryNode
