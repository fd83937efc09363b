/**
 * ToolButton whose Name is set to "Undo", whatever is passed in.
 */
public class Undo extends ToolButton
{
    public Undo(String Name){
        super(Name);
        this.Name = "Undo";
    }
}
