/**
 * Holds a patient's display name, insurer and sex for the practice's queues and the window's text.
 * The four-argument constructor joins the names as "vorname nachname", the three-argument one
 * stores the name as given, and the insurer can be changed afterwards.
 */
public class Patient
{
	private String meinName;
	private String meineKasse;
	private boolean istWeiblich;
	
	public Patient(String nachname, String vorname, String kasse, boolean weiblich)
	{
		meinName = vorname + " " + nachname;
		meineKasse = kasse;
		istWeiblich = weiblich;
	}
	
	public Patient(String name, String kasse, boolean weiblich)
	{
		meinName = name;
		meineKasse = kasse;
		istWeiblich = weiblich;
	}
	
	public String getMeinName()
	{
		return meinName;
	}
	
	public boolean getWeiblich()
	{
		return istWeiblich;
	}
	
	public String getMeineKasse()
	{
		return meineKasse;
	}
	
	public void setMeineKasse(String kasse)
	{
		meineKasse = kasse;
	}
}
