/**
 * ToolButton whose Name is set to "Readme", whatever is passed in.
 */
public class readMe extends ToolButton
{
    public readMe(String Name){
        super(Name);
        this.Name = "Readme";
    }
}
