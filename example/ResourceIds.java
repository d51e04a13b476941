import com.quatenor.mathsformula.R;

/** Uses R by name, as the app's code does, and prints each name with its id. */
public class ResourceIds {

    /**
     * The styleable line prints an array element, which is an attribute id, so it shares the same
     * format.
     */
    public static void main(String[] args) {
        print("R.layout.activity_main", R.layout.activity_main);
        print("R.string.app_name", R.string.app_name);
        print("R.id.pager", R.id.pager);
        print("R.drawable.ic_launcher", R.drawable.ic_launcher);
        print("R.menu.main", R.menu.main);
        print("R.styleable.MapAttrs[R.styleable.MapAttrs_uiCompass]",
                R.styleable.MapAttrs[R.styleable.MapAttrs_uiCompass]);
        print("R.attr.uiCompass", R.attr.uiCompass);
    }

    private static void print(String name, int id) {
        // %08x keeps leading zeros so all eight hex digits show, package byte first.
        System.out.printf("%s = 0x%08x%n", name, id);
    }
}
