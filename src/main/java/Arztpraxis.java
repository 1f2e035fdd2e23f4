public class Arztpraxis
{
	private Queue meinWartezimmer = new Queue();
	private Queue meineBlutentnahme = new Queue();
	private Patient wirdBehandelt;
	private Patient wirdEntnommen;
	
	private Patient[] patienten = new Patient[] {
			new Patient("Welke", "DeBeKa", false),
			new Patient("Hassknecht", "BEK", false),
			new Patient("Hausten", "TKK", true),
			new Patient("Knossalla", "AOK", false),
			new Patient("van Ryssen", "BEK", false),
			new Patient("Ehrling", "AOK", false)};
	
	/**
	 * One flag per entry of patienten, matched by index; getZufallPatient sets the flag of the
	 * patient it returns.
	 */
	private boolean angemeldet[] = new boolean[patienten.length];
	
	public Arztpraxis()
	{
		for(int i = 0; i < patienten.length; i++)
		{
			angemeldet[i] = false;
		}
	}
	
	/**
	 * liefert den Nachnamen des Patienten p mit entsprechender Anrede zurück
	 */
	public String getAnredeName(Patient p)
	{
		// A null patient shows as "[keiner]" instead of failing.
		String meinName = "[keiner]";
		
		if(p != null)
		{
			String anrede = "Herr ";
			// Any patient not flagged female is addressed as "Herr".
			if(p.getWeiblich()) anrede = "Frau ";
			meinName = anrede + p.getMeinName();
		}
		return meinName;
	}
	
	/**
	 * liefert den Nachnamen des Patienten p mit seiner Kasse zurück
	 */
	public String getNameKasse(Patient p)
	{
		String meinName = "[keiner]";
		
		if(p != null)
		{
			meinName = p.getMeinName() + " (" + p.getMeineKasse() + ")";
		}
		return meinName;
	}
	
	/**
	 * liefert einen noch nicht angemeldeten Patienten zurück,
	 * liefert null, wenn alle Patienten angemeldet sind
	 */
	public Patient getZufallPatient()
	{
		Patient p = null;
		
		// wie viele Patienten sind schon angemeldet?
		int anzahlAngemeldet = 0;
		for(int i = 0; i < patienten.length; i++)
		{
			if(angemeldet[i]) anzahlAngemeldet++;
		}

		// Zufallsindex ermitteln
		int index = (int)(Math.random()*patienten.length);
		
		// Patient suchen, der noch nicht angemeldet ist
		while(anzahlAngemeldet < patienten.length &&
			  angemeldet[index])
		{
			index++;
			// Wraps around, e.g. start 4 with 4 and 5 taken continues at 0.
			if(index == patienten.length) index = 0;
		}

		// Patient zurückgeben, wenn vorhanden, sonst null
		if(anzahlAngemeldet < patienten.length)
		{
			p = patienten[index];
			angemeldet[index] = true;
		}
			
		return p;
	}
	
	/**
	 * ruft den nächsten Patienten aus dem Wartezimmer
	 * zur Behandlung auf und liefert ihn zurück
	 */
	public Patient getNunBehandlung() 
	{
		// front() returns null on an empty waiting room, so wirdBehandelt becomes null and
		// istNochJemandDa no longer counts a patient in treatment; the null is then shown as
		// "[keiner]".
		wirdBehandelt = (Patient)meinWartezimmer.front();
		// The isEmpty check keeps dequeue from running on an empty queue, though Queue.dequeue
		// also ignores that case.
		if (! meinWartezimmer.isEmpty()) meinWartezimmer.dequeue();
		return wirdBehandelt;
	}

	/**
	 * liefert den nächsten wartenden Patienten, ohne ihn aufzurufen
	 */
	public Patient getNaechstBehandlung() 
	{
		return (Patient)meinWartezimmer.front();
	}

	/**
	 * liefert den nächsten Patienten
	 * für die Blutentnahme zurück
	 */
	public Patient getNunEntnahme() 
	{
		// Like getNunBehandlung: an empty queue sets wirdEntnommen to null, which marks the blood
		// draw room as free.
		wirdEntnommen = (Patient)meineBlutentnahme.front();
		if (! meineBlutentnahme.isEmpty()) meineBlutentnahme.dequeue();
		return wirdEntnommen;
	}

	/**
	 * liefert den nächsten wartenden Patienten
	 * für die Blutentnahme, ohne ihn aufzurufen
	 */
	public Patient getNaechstEntnahme() 
	{
		return (Patient)meineBlutentnahme.front();
	}
	
	/**
	 * hält einen Patienten p fest, indem er ins Wartezimmer eingereiht wird
	 */
	public void addMeinWartezimmer(Patient p)
	{
		meinWartezimmer.enqueue(p);
	}
	
	/**
	 * hält einen Patienten p fest, indem er zur Blutentnahme eingereiht wird
	 */
	public void addMeineBlutentnahme(Patient p)
	{
		meineBlutentnahme.enqueue(p);
	}
	
	/**
	 * liefert true, wenn noch jemand in der Praxis ist,
	 * sonst false, also bei Feierabend
	 */
	public boolean istNochJemandDa() 
	{
		// Patients currently called count too, so closing is only possible after one more call on
		// each empty queue has reset wirdBehandelt and wirdEntnommen to null.
		return wirdBehandelt != null || wirdEntnommen != null || 
				(! meinWartezimmer.isEmpty()) || (! meineBlutentnahme.isEmpty());
	}
}
