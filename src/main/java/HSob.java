import java.io.Serializable;

/**  High Score object stores a persons name and score. */
public class HSob implements Serializable{
    public String name; //Name of the high score record.
    public int score; //Score of the high score record.
    /**
     * level holds the wave number reached.
     */
    public int level=0;
    public String note="";
   public HSob(String n,int sc,int w){
     name=n;
     score=sc;
     level=w;
   }

   public HSob(String n,int sc,int w,String notes){
     name=n;
     score=sc;
     level=w;
     note=notes;
   }

   /**
    * Used when no record exists, with score 1 and level 0.
    */
   HSob(){
     name="No name";
     score=1;
   }
   @Override
	public String toString(){
     return (name+"........"+score+"........"+level+" "+note);
   }

}
