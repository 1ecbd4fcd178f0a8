package androidx.core.app;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The people of a notification, as the string list that Notification.Builder.addPerson takes.
 */
public class NotificationPeople {

    /**
     * @return the people of both lists, each once, in order; the other list when one is null
     */
    public static List<String> combineLists(List<String> first, List<String> second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        Set<String> people = new LinkedHashSet<>(first);
        people.addAll(second);
        return new ArrayList<>(people);
    }

    /**
     * @return each person as its legacy URI string, or null for a null list
     */
    public static List<String> getPeople(List<Person> persons) {
        if (persons == null) {
            return null;
        }
        List<String> people = new ArrayList<>(persons.size());
        for (Person person : persons) {
            people.add(person.resolveToLegacyUri());
        }
        return people;
    }
}
