public class Queue 
{
	private class Node 
	{
		private Object content;
		private Node nextNode;
		
		public Node(Object inhalt, Node naechsterKnoten)
		{
			content = inhalt;
			nextNode = naechsterKnoten;
		}
		
		public void setContent(Object neuerInhalt)
		{
			content = neuerInhalt;
		}
		
		public Object content()
		{
			return content;
		}
		
		public void setNext(Node neuerKnoten)
		{
			nextNode = neuerKnoten;
		}
		
		public Node next()
		{
			return nextNode;
		}
	}
	
	// Attribute der Queue
	private Node head = null;
	private Node tail = null;
		
	public Queue()
	{
	}
	
	/**
	 * Liefert true, falls die Queue leer ist, sonst false
	 */
	public boolean isEmpty() 
	{
		return head == null;
	}
	
	/**
	 * Reiht o in der Queue ein
	 */
	public void enqueue(Object o)
	{
		// Null is silently ignored, so front() returning null always means the queue is empty.
		if(o != null)
		{
			Node neu = new Node(o, null);
		
			if(isEmpty()) 
			{
				head = neu;
				tail = neu;
			}
			else
			{
				tail.setNext(neu);
				tail = neu;
			}
		}
	}
	
	/**
	 * Löscht das vorderste Element der Queue
	 */
	public void dequeue()
	{
		// tail is not cleared when the last node leaves, but enqueue tests isEmpty via head and
		// resets both, so the stale tail is never used.
		if(! isEmpty()) head = head.next();
	}
	
	/**
	 * Liefert das vorderste Element in der Queue zurück
	 * bzw. null, falls die Queue leer ist
	 */
	public Object front()
	{
		if(isEmpty()) return null;
		else return head.content();
	}
}
