/*
 * Typed holder for a game page's two required navigation arguments, a championship id and a name.
 * fromBundle validates both and copies them into the arguments map, and the getters cast them back
 * out. Because the constructor is private, fromBundle is the only way in, so every instance holds
 * both keys. equals, hashCode and toString all read through the getters.
 */
package app.esport.gamepage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Класс аргументов используется для удобного передачи типизированной информации
 * между фрагментами. Поддерживает:
 * 1. Проверку наличия обязательных аргументов
 * 2. Конвертацию Bundle → объект
 * 3. Базовые реализации equals/hashCode/toString
 */
public class GamePageFragmentArgs implements NavArgs {

    // Используем HashMap для гибкого хранения аргументов.
    private final HashMap arguments = new HashMap();

    // Приватный конструктор: экземпляры создаются исключительно через статический fromBundle()
    private GamePageFragmentArgs() { }

    /**
     * Фабричный метод: создает объект аргументов из Bundle.
     */
    @NonNull
    public static GamePageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GamePageFragmentArgs result = new GamePageFragmentArgs();
        // Sets the class loader so the bundle can unparcel its contents with this app's classes.
        bundle.setClassLoader(GamePageFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("championshipId")) {
            int championshipId = bundle.getInt("championshipId");
            result.arguments.put("championshipId", championshipId);
        } else {
            // There is no default, so a missing id fails here instead of later in
            // getChampionshipId.
            throw new IllegalArgumentException("Required argument \"championshipId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("name")) {
            String name = bundle.getString("name");
            // A present key holding null is rejected as well, so getName never returns null for an
            // instance built here.
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("name", name);
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public int getChampionshipId() {
        // Unboxes the stored Integer; the cast relies on fromBundle having stored the key.
        return (int) arguments.get("championshipId");
    }

    public String getName() {
        return (String) arguments.get("name");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GamePageFragmentArgs that = (GamePageFragmentArgs) object;
        // For instances from fromBundle these presence checks always match, since both keys are
        // stored or construction throws.
        if (arguments.containsKey("championshipId") != that.arguments.containsKey("championshipId")) {
            return false;
        }
        if (getChampionshipId() != that.getChampionshipId()) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        // Null-safe comparison: two null names count as equal.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: id 5 with a null name gives 31*1+5 = 36, then 31*36+0 = 1116.
        result = 31 * result + getChampionshipId();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ESportGamePageFragmentArgs{"
                + "championshipId=" + getChampionshipId()
                + ", name=" + getName()
                + "}";
    }
}
